/*
 * Fills the one injectable field of an AppIconGetDialogFragment, its shared-preferences helper,
 * from a provider held since construction. injectMembers fetches a value and hands it to this
 * class's own static setter, not to the Gatekeeper injector's setter.
 */
package app.whoo.ui.setting;

import app.whoo.SharedPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppIconGetDialogFragment_MembersInjector implements MembersInjector<AppIconGetDialogFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public AppIconGetDialogFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  public static MembersInjector<AppIconGetDialogFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new AppIconGetDialogFragment_MembersInjector(sharedPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(AppIconGetDialogFragment instance) {
    injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
  }

  /**
   * This is a static plain assignment to the fragment's field, with no null check on either
   * argument.
   */
  public static void injectSharedPreferencesHelper(AppIconGetDialogFragment instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    instance.sharedPreferencesHelper = sharedPreferencesHelper;
  }
}
