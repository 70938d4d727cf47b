/*
 * Builds SuperWhooSubscribeViewModel instances for Dagger from three providers that each factory
 * holds. get() pulls an application context, an AccountRepository and a CurrentUserRepository,
 * then passes them in that order to newInstance, which calls the constructor.
 */
package app.whoo.ui.premium;

import android.content.Context;

import app.whoo.repository.AccountRepository;
import app.whoo.repository.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperWhooSubscribeViewModel_Factory implements Factory<SuperWhooSubscribeViewModel> {
  private final Provider<Context> applicationProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public SuperWhooSubscribeViewModel_Factory(Provider<Context> applicationProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public SuperWhooSubscribeViewModel get() {
    // Each call asks every provider again and builds a new view model, so whether dependencies are
    // shared depends only on the scopes behind those providers.
    return newInstance(applicationProvider.get(), accountRepositoryProvider.get(), currentUserRepositoryProvider.get());
  }

  public static SuperWhooSubscribeViewModel_Factory create(
      Provider<Context> applicationProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new SuperWhooSubscribeViewModel_Factory(applicationProvider, accountRepositoryProvider, currentUserRepositoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all three dependencies.
   */
  public static SuperWhooSubscribeViewModel newInstance(Context application,
      AccountRepository accountRepository, CurrentUserRepository currentUserRepository) {
    return new SuperWhooSubscribeViewModel(application, accountRepository, currentUserRepository);
  }
}
