/*
 * Fills the injectable fields of an AutoCheckInMySpotToolTipsFragment from two providers.
 * injectMembers first sets the shared preferences helper through the static setter of the
 * gatekeeper dialog fragment injector, then sets the page repository directly on the fragment. A
 * value is pulled from each provider on every injection.
 */
package app.whoo.ui.checkin.myspot.tooltips;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoCheckInMySpotToolTipsFragment_MembersInjector implements MembersInjector<AutoCheckInMySpotToolTipsFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public AutoCheckInMySpotToolTipsFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<AutoCheckInMySpotToolTipsFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new AutoCheckInMySpotToolTipsFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(AutoCheckInMySpotToolTipsFragment instance) {
    // The helper field is written by the gatekeeper dialog fragment injector here, not by the
    // bottom sheet injector used for the my-spot fragment.
    GatekeeperDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(AutoCheckInMySpotToolTipsFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // Direct assignment, so the field must remain visible to this package and non-final.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
