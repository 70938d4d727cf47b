/*
 * Builds SettingHelpViewModel from an account repository and a LocalDataCleaner, each kept as a
 * provider. get() resolves both in that order and hands them to newInstance, which calls the
 * constructor. The cleaner itself takes an AccountRepository too. Whether it is the same instance
 * given to the view model depends on the binding's scope.
 */
package app.whoo.ui.setting.help;

import app.whoo.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingHelpViewModel_Factory implements Factory<SettingHelpViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LocalDataCleaner> localDataCleanerProvider;

  public SettingHelpViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalDataCleaner> localDataCleanerProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localDataCleanerProvider = localDataCleanerProvider;
  }

  @Override
  public SettingHelpViewModel get() {
    // Both providers are queried on every call, and a new view model is created each time. An
    // exception from either get() stops construction.
    return newInstance(accountRepositoryProvider.get(), localDataCleanerProvider.get());
  }

  public static SettingHelpViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalDataCleaner> localDataCleanerProvider) {
    return new SettingHelpViewModel_Factory(accountRepositoryProvider, localDataCleanerProvider);
  }

  /**
   * For callers that already hold resolved values; it applies no scoping of its own.
   */
  public static SettingHelpViewModel newInstance(AccountRepository accountRepository,
      LocalDataCleaner localDataCleaner) {
    return new SettingHelpViewModel(accountRepository, localDataCleaner);
  }
}
