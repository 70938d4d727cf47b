/*
 * Builds a LoginEmailViewModel from one AccountRepository. get calls the provider once per call
 * and passes the result to newInstance, which only runs the constructor. create wraps the provider
 * for the component.
 */
package app.whoo.ui.top.login;

import app.whoo.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginEmailViewModel_Factory implements Factory<LoginEmailViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public LoginEmailViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public LoginEmailViewModel get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static LoginEmailViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new LoginEmailViewModel_Factory(accountRepositoryProvider);
  }

  /**
   * Static, so a caller holding a repository can build the ViewModel without a provider.
   */
  public static LoginEmailViewModel newInstance(AccountRepository accountRepository) {
    return new LoginEmailViewModel(accountRepository);
  }
}
