/*
 * Builds AuthInfoConfirmViewModel instances for Hilt. get() pulls an AccountRepository from the
 * stored provider and hands it to newInstance, which calls the view model's constructor.
 */
package app.whoo.ui.setting.help.confirm;

import app.whoo.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInfoConfirmViewModel_Factory implements Factory<AuthInfoConfirmViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public AuthInfoConfirmViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AuthInfoConfirmViewModel get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static AuthInfoConfirmViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AuthInfoConfirmViewModel_Factory(accountRepositoryProvider);
  }

  /**
   * Static, so code that already holds a repository can build the view model without going through
   * a provider.
   */
  public static AuthInfoConfirmViewModel newInstance(AccountRepository accountRepository) {
    return new AuthInfoConfirmViewModel(accountRepository);
  }
}
