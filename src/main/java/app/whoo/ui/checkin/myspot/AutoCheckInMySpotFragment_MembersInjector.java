/*
 * Fills the injectable fields of an AutoCheckInMySpotFragment from two providers. injectMembers
 * first sets the shared preferences helper through the static setter of the gatekeeper bottom
 * sheet injector, then sets the page repository on the fragment itself. Each provider's get is
 * called once per injection, so whether the fragment receives a shared or a fresh instance depends
 * on how the component bound that type.
 */
package app.whoo.ui.checkin.myspot;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoCheckInMySpotFragment_MembersInjector implements MembersInjector<AutoCheckInMySpotFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public AutoCheckInMySpotFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<AutoCheckInMySpotFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new AutoCheckInMySpotFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(AutoCheckInMySpotFragment instance) {
    // The preferences helper field is written by the gatekeeper bottom sheet injector's static
    // method rather than by this class.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(AutoCheckInMySpotFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // Plain field assignment, so the field must stay visible to this package and non-final.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
