/*
 * Builds a ForgotPasswordViewModel from one AccountRepository. get calls the provider once per
 * call and passes the result to newInstance, which only runs the constructor. create wraps the
 * provider for the component.
 */
package app.whoo.ui.top.login;

import app.whoo.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public ForgotPasswordViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new ForgotPasswordViewModel_Factory(accountRepositoryProvider);
  }

  /**
   * Static, so a caller holding a repository can build the ViewModel without a provider.
   */
  public static ForgotPasswordViewModel newInstance(AccountRepository accountRepository) {
    return new ForgotPasswordViewModel(accountRepository);
  }
}
