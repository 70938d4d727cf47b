/*
 * Creates SettingDeleteViewModel instances for Hilt from two providers. get() reads an
 * AccountRepository and a LocalDataCleaner, in that order, and passes both to newInstance, which
 * calls the view model's two-argument constructor. create() only wraps the providers, so nothing
 * is fetched until get() runs.
 */
package app.whoo.ui.setting.help.delete;

import app.whoo.repository.AccountRepository;
import app.whoo.ui.setting.help.LocalDataCleaner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingDeleteViewModel_Factory implements Factory<SettingDeleteViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LocalDataCleaner> localDataCleanerProvider;

  public SettingDeleteViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalDataCleaner> localDataCleanerProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localDataCleanerProvider = localDataCleanerProvider;
  }

  @Override
  public SettingDeleteViewModel get() {
    // Both providers are read on every call, so each view model built here receives values fetched
    // at that moment.
    return newInstance(accountRepositoryProvider.get(), localDataCleanerProvider.get());
  }

  public static SettingDeleteViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalDataCleaner> localDataCleanerProvider) {
    return new SettingDeleteViewModel_Factory(accountRepositoryProvider, localDataCleanerProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model directly; the
   * argument order must match the constructor.
   */
  public static SettingDeleteViewModel newInstance(AccountRepository accountRepository,
      LocalDataCleaner localDataCleaner) {
    return new SettingDeleteViewModel(accountRepository, localDataCleaner);
  }
}
