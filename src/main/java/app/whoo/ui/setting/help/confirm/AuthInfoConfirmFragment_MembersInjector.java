/*
 * Fills the injectable fields of an AuthInfoConfirmFragment from two providers held for the
 * injector's lifetime. injectMembers asks each provider for a value at the moment of injection and
 * writes the results into the fragment in a fixed order. The shared-preferences helper goes
 * through the gatekeeper bottom sheet's static injector, and the page repository goes through this
 * class's own static helper.
 */
package app.whoo.ui.setting.help.confirm;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthInfoConfirmFragment_MembersInjector implements MembersInjector<AuthInfoConfirmFragment> {
  /**
   * Queried once per injectMembers call, so each injected fragment gets whatever instance the
   * provider's binding yields at that time.
   */
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public AuthInfoConfirmFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<AuthInfoConfirmFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new AuthInfoConfirmFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthInfoConfirmFragment instance) {
    // The gatekeeper injector's static method accepts this fragment, so the preferences field it
    // sets is declared on a type the fragment can be passed as; this injector only supplies the
    // value.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which requires the fragment's fragmentPageRepository field to be
   * visible from this package.
   */
  public static void injectFragmentPageRepository(AuthInfoConfirmFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
