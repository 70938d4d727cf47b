/*
 * Constructs LocalDataCleaner from four dependencies: the account repository, the current-user
 * repository, the shared-preferences helper and the encrypted shared-preferences helper. Each is
 * kept as a provider and resolved only inside get(), in constructor order. newInstance takes
 * resolved values and calls the constructor directly, so both paths build the cleaner the same
 * way.
 */
package app.whoo.ui.setting.help;

import app.whoo.EncryptedSpHelper;
import app.whoo.SharedPreferencesHelper;
import app.whoo.repository.AccountRepository;
import app.whoo.repository.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDataCleaner_Factory implements Factory<LocalDataCleaner> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<EncryptedSpHelper> encryptedSpHelperProvider;

  public LocalDataCleaner_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<EncryptedSpHelper> encryptedSpHelperProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.encryptedSpHelperProvider = encryptedSpHelperProvider;
  }

  @Override
  public LocalDataCleaner get() {
    // Every call resolves all four providers and builds a new cleaner. If any provider's get()
    // throws, no cleaner is created and the exception propagates, for example a failure in the
    // third provider after the first two were already resolved.
    return newInstance(accountRepositoryProvider.get(), currentUserRepositoryProvider.get(), sharedPreferencesHelperProvider.get(), encryptedSpHelperProvider.get());
  }

  /**
   * Resolves nothing up front, so a binding that cannot supply a value only surfaces when get()
   * runs.
   */
  public static LocalDataCleaner_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<EncryptedSpHelper> encryptedSpHelperProvider) {
    return new LocalDataCleaner_Factory(accountRepositoryProvider, currentUserRepositoryProvider, sharedPreferencesHelperProvider, encryptedSpHelperProvider);
  }

  /**
   * The parameter order must match LocalDataCleaner's constructor. The four types are distinct, so
   * a swapped argument fails to compile rather than silently mixing up dependencies.
   */
  public static LocalDataCleaner newInstance(AccountRepository accountRepository,
      CurrentUserRepository currentUserRepository, SharedPreferencesHelper sharedPreferencesHelper,
      EncryptedSpHelper encryptedSpHelper) {
    return new LocalDataCleaner(accountRepository, currentUserRepository, sharedPreferencesHelper, encryptedSpHelper);
  }
}
