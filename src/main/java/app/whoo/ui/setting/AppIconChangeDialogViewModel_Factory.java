/*
 * Builds AppIconChangeDialogViewModel instances from a single shared-preferences helper provider.
 * get fetches the helper and passes it to newInstance, which calls the constructor. create and the
 * constructor only store the provider.
 */
package app.whoo.ui.setting;

import app.whoo.SharedPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppIconChangeDialogViewModel_Factory implements Factory<AppIconChangeDialogViewModel> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public AppIconChangeDialogViewModel_Factory(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public AppIconChangeDialogViewModel get() {
    // A new view model is built on every call, and the helper is fetched from the provider at that
    // moment rather than cached here.
    return newInstance(sharedPreferencesHelperProvider.get());
  }

  public static AppIconChangeDialogViewModel_Factory create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new AppIconChangeDialogViewModel_Factory(sharedPreferencesHelperProvider);
  }

  public static AppIconChangeDialogViewModel newInstance(
      SharedPreferencesHelper sharedPreferencesHelper) {
    return new AppIconChangeDialogViewModel(sharedPreferencesHelper);
  }
}
