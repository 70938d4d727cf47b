/*
 * Dagger factory for TopViewModel. It keeps providers for SharedPreferencesHelper and
 * EncryptedSpHelper. get draws one value from each and passes them to newInstance, which calls the
 * constructor with the preferences helper first and the encrypted helper second.
 */
package app.whoo.ui.top;

import app.whoo.EncryptedSpHelper;
import app.whoo.SharedPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopViewModel_Factory implements Factory<TopViewModel> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<EncryptedSpHelper> encryptedSpHelperProvider;

  public TopViewModel_Factory(Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<EncryptedSpHelper> encryptedSpHelperProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.encryptedSpHelperProvider = encryptedSpHelperProvider;
  }

  @Override
  public TopViewModel get() {
    // Both providers are asked again on every call, so each call yields a new TopViewModel;
    // whether the two helpers are shared depends on how their providers are scoped.
    return newInstance(sharedPreferencesHelperProvider.get(), encryptedSpHelperProvider.get());
  }

  public static TopViewModel_Factory create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<EncryptedSpHelper> encryptedSpHelperProvider) {
    return new TopViewModel_Factory(sharedPreferencesHelperProvider, encryptedSpHelperProvider);
  }

  /**
   * Builds the ViewModel from helpers already in hand, with no providers involved.
   */
  public static TopViewModel newInstance(SharedPreferencesHelper sharedPreferencesHelper,
      EncryptedSpHelper encryptedSpHelper) {
    return new TopViewModel(sharedPreferencesHelper, encryptedSpHelper);
  }
}
