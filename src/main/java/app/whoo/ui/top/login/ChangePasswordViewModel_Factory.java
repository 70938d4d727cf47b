/*
 * Builds a ChangePasswordViewModel from an AccountRepository and an EncryptedSpHelper. get calls
 * each provider once and passes the two results to newInstance, which only runs the constructor.
 * create wraps the two providers so a component can keep one factory and call get as often as it
 * needs.
 */
package app.whoo.ui.top.login;

import app.whoo.EncryptedSpHelper;
import app.whoo.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<EncryptedSpHelper> encryptedSpHelperProvider;

  public ChangePasswordViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<EncryptedSpHelper> encryptedSpHelperProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.encryptedSpHelperProvider = encryptedSpHelperProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Whether repeated get calls share dependencies depends on how the providers are scoped, not
    // on this factory.
    return newInstance(accountRepositoryProvider.get(), encryptedSpHelperProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<EncryptedSpHelper> encryptedSpHelperProvider) {
    return new ChangePasswordViewModel_Factory(accountRepositoryProvider, encryptedSpHelperProvider);
  }

  /**
   * Static, so a caller with its own arguments can build the ViewModel without any providers.
   */
  public static ChangePasswordViewModel newInstance(AccountRepository accountRepository,
      EncryptedSpHelper encryptedSpHelper) {
    return new ChangePasswordViewModel(accountRepository, encryptedSpHelper);
  }
}
