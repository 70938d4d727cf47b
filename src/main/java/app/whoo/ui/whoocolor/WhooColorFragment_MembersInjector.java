/*
 * Injects the one injectable field of a WhooColorFragment. On each call, injectMembers takes a
 * SharedPreferencesHelper from its provider and writes it into the fragment's
 * sharedPreferencesHelper field.
 */
package app.whoo.ui.whoocolor;

import app.whoo.SharedPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhooColorFragment_MembersInjector implements MembersInjector<WhooColorFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public WhooColorFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  public static MembersInjector<WhooColorFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new WhooColorFragment_MembersInjector(sharedPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(WhooColorFragment instance) {
    injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
  }

  /**
   * Static, so the field can be set without a provider. No null check is made, so a null helper is
   * stored as it is.
   */
  public static void injectSharedPreferencesHelper(WhooColorFragment instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    instance.sharedPreferencesHelper = sharedPreferencesHelper;
  }
}
