/*
 * Builds RegisterMailViewModel instances, each needing an AccountRepository. get asks the held
 * provider for a repository on every call and passes it to newInstance, which runs the
 * constructor.
 */
package app.whoo.ui.top.register.mail;

import app.whoo.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterMailViewModel_Factory implements Factory<RegisterMailViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public RegisterMailViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public RegisterMailViewModel get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static RegisterMailViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new RegisterMailViewModel_Factory(accountRepositoryProvider);
  }

  /**
   * Static so that code already holding a repository can build the view model without a factory or
   * provider.
   */
  public static RegisterMailViewModel newInstance(AccountRepository accountRepository) {
    return new RegisterMailViewModel(accountRepository);
  }
}
