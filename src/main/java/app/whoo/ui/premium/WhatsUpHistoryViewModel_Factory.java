/*
 * Dagger factory for WhatsUpHistoryViewModel: get() reads an application context and an
 * AccountRepository from the stored providers and passes them to the constructor through
 * newInstance.
 */
package app.whoo.ui.premium;

import android.content.Context;

import app.whoo.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhatsUpHistoryViewModel_Factory implements Factory<WhatsUpHistoryViewModel> {
  private final Provider<Context> applicationProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public WhatsUpHistoryViewModel_Factory(Provider<Context> applicationProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public WhatsUpHistoryViewModel get() {
    // The providers are queried on every call, so each get() yields a fresh view model, while
    // dependency sharing follows the providers' own scopes.
    return newInstance(applicationProvider.get(), accountRepositoryProvider.get());
  }

  public static WhatsUpHistoryViewModel_Factory create(Provider<Context> applicationProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new WhatsUpHistoryViewModel_Factory(applicationProvider, accountRepositoryProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold both dependencies.
   */
  public static WhatsUpHistoryViewModel newInstance(Context application,
      AccountRepository accountRepository) {
    return new WhatsUpHistoryViewModel(application, accountRepository);
  }
}
