/*
 * Builds a LoginPasswordViewModel from an AccountRepository and a SharedPreferencesHelper. get
 * calls each provider once and passes the two results, in constructor order, to newInstance, which
 * only runs the constructor. create wraps the two providers so a component can keep one factory
 * and call get as often as it needs.
 */
package app.whoo.ui.top.login;

import app.whoo.SharedPreferencesHelper;
import app.whoo.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPasswordViewModel_Factory implements Factory<LoginPasswordViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public LoginPasswordViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public LoginPasswordViewModel get() {
    // Whether repeated get calls share dependencies depends on how the providers are scoped, not
    // on this factory.
    return newInstance(accountRepositoryProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static LoginPasswordViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new LoginPasswordViewModel_Factory(accountRepositoryProvider, sharedPreferencesHelperProvider);
  }

  /**
   * Static, so a caller with its own arguments can build the ViewModel without any providers.
   */
  public static LoginPasswordViewModel newInstance(AccountRepository accountRepository,
      SharedPreferencesHelper sharedPreferencesHelper) {
    return new LoginPasswordViewModel(accountRepository, sharedPreferencesHelper);
  }
}
