/*
 * Creates RestrictedStartViewModel for Dagger, which needs only an AccountRepository. get() takes
 * the repository from its provider on each call and builds a new view model through newInstance;
 * create() wraps a provider without resolving it.
 */
package app.whoo.ui.account.restricted;

import app.whoo.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestrictedStartViewModel_Factory implements Factory<RestrictedStartViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public RestrictedStartViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public RestrictedStartViewModel get() {
    // Each call queries the provider again and returns a distinct view model.
    return newInstance(accountRepositoryProvider.get());
  }

  public static RestrictedStartViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new RestrictedStartViewModel_Factory(accountRepositoryProvider);
  }

  public static RestrictedStartViewModel newInstance(AccountRepository accountRepository) {
    return new RestrictedStartViewModel(accountRepository);
  }
}
