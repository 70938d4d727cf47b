/*
 * Builds SuperWhooFeatureListViewModel instances for Dagger from two stored providers: an
 * application Context and an account repository. Every get() resolves both once and passes them to
 * newInstance.
 */
package app.whoo.ui.premium;

import android.content.Context;

import app.whoo.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperWhooFeatureListViewModel_Factory implements Factory<SuperWhooFeatureListViewModel> {
  private final Provider<Context> applicationProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public SuperWhooFeatureListViewModel_Factory(Provider<Context> applicationProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public SuperWhooFeatureListViewModel get() {
    // The context comes first and the repository second, as the constructor expects; a throwing
    // provider stops the build before the constructor runs.
    return newInstance(applicationProvider.get(), accountRepositoryProvider.get());
  }

  public static SuperWhooFeatureListViewModel_Factory create(
      Provider<Context> applicationProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new SuperWhooFeatureListViewModel_Factory(applicationProvider, accountRepositoryProvider);
  }

  /**
   * Always calls the constructor, so each call returns a new view model built from values the
   * caller has already resolved.
   */
  public static SuperWhooFeatureListViewModel newInstance(Context application,
      AccountRepository accountRepository) {
    return new SuperWhooFeatureListViewModel(application, accountRepository);
  }
}
