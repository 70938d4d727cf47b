/*
 * Builds RegisterWhooIdViewModel instances for Dagger from an AccountRepository provider. get
 * resolves the provider on every call and passes the result to newInstance, so each call yields a
 * new view model. newInstance can also be called directly with an existing repository.
 */
package app.whoo.ui.top.register.whooId;

import app.whoo.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterWhooIdViewModel_Factory implements Factory<RegisterWhooIdViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public RegisterWhooIdViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public RegisterWhooIdViewModel get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static RegisterWhooIdViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new RegisterWhooIdViewModel_Factory(accountRepositoryProvider);
  }

  public static RegisterWhooIdViewModel newInstance(AccountRepository accountRepository) {
    return new RegisterWhooIdViewModel(accountRepository);
  }
}
