/*
 * Builds AutoCheckInMySpotToolTipsViewModel for Dagger from a single preferences helper provider.
 * get resolves the provider on each call and hands the value to newInstance, so every call yields
 * a new view model; create only wraps the provider.
 */
package app.whoo.ui.checkin.myspot.tooltips;

import app.whoo.SharedPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoCheckInMySpotToolTipsViewModel_Factory implements Factory<AutoCheckInMySpotToolTipsViewModel> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public AutoCheckInMySpotToolTipsViewModel_Factory(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public AutoCheckInMySpotToolTipsViewModel get() {
    return newInstance(sharedPreferencesHelperProvider.get());
  }

  public static AutoCheckInMySpotToolTipsViewModel_Factory create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new AutoCheckInMySpotToolTipsViewModel_Factory(sharedPreferencesHelperProvider);
  }

  /**
   * Takes a helper that is already resolved, for callers that do not go through a Provider.
   */
  public static AutoCheckInMySpotToolTipsViewModel newInstance(
      SharedPreferencesHelper sharedPreferencesHelper) {
    return new AutoCheckInMySpotToolTipsViewModel(sharedPreferencesHelper);
  }
}
