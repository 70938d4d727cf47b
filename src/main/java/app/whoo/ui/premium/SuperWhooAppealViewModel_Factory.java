/*
 * Builds SuperWhooAppealViewModel instances for Dagger from a single stored account repository
 * provider. Each get() call resolves that provider once and passes the result to newInstance.
 */
package app.whoo.ui.premium;

import app.whoo.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperWhooAppealViewModel_Factory implements Factory<SuperWhooAppealViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public SuperWhooAppealViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public SuperWhooAppealViewModel get() {
    // Because newInstance always calls the constructor, every call returns a new view model, even
    // if the repository instance is shared.
    return newInstance(accountRepositoryProvider.get());
  }

  public static SuperWhooAppealViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new SuperWhooAppealViewModel_Factory(accountRepositoryProvider);
  }

  public static SuperWhooAppealViewModel newInstance(AccountRepository accountRepository) {
    return new SuperWhooAppealViewModel(accountRepository);
  }
}
