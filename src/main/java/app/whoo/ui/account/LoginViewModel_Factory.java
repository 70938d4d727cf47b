/*
 * Supplies LoginViewModel objects to Dagger: get() draws one AccountRepository from the provider
 * held since construction and passes it to newInstance, which builds a new view model on every
 * call.
 */
package app.whoo.ui.account;

import app.whoo.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public LoginViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new LoginViewModel_Factory(accountRepositoryProvider);
  }

  /**
   * Static so a caller already holding a repository can build the view model without a provider.
   */
  public static LoginViewModel newInstance(AccountRepository accountRepository) {
    return new LoginViewModel(accountRepository);
  }
}
