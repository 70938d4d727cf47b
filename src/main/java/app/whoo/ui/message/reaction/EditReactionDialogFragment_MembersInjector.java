/*
 * Injects the one SharedPreferencesHelper dependency into an EditReactionDialogFragment.
 * injectMembers fetches the helper from its provider and passes it to the static
 * injectSharedPreferencesHelper, which writes the fragment's field directly. That static method
 * can also be called on its own to set the field without a provider.
 */
package app.whoo.ui.message.reaction;

import app.whoo.SharedPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditReactionDialogFragment_MembersInjector implements MembersInjector<EditReactionDialogFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public EditReactionDialogFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  public static MembersInjector<EditReactionDialogFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new EditReactionDialogFragment_MembersInjector(sharedPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(EditReactionDialogFragment instance) {
    injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
  }

  /**
   * Assigns whatever value is given, null included, and replaces any helper set earlier.
   */
  public static void injectSharedPreferencesHelper(EditReactionDialogFragment instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    instance.sharedPreferencesHelper = sharedPreferencesHelper;
  }
}
