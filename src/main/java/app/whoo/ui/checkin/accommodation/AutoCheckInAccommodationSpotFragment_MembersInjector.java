/*
 * Sets the two injected fields of an AutoCheckInAccommodationSpotFragment from Dagger providers
 * held since construction, whether built directly or through create. Each injectMembers call takes
 * one value from each provider at that moment, so whether the fragment gets a shared or fresh
 * object depends on each binding's scope. The shared-preferences helper lives in the gatekeeper
 * bottom-sheet parent and is set through that class's injector, before the fragment-page
 * repository field this fragment declares.
 */
package app.whoo.ui.checkin.accommodation;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoCheckInAccommodationSpotFragment_MembersInjector implements MembersInjector<AutoCheckInAccommodationSpotFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public AutoCheckInAccommodationSpotFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<AutoCheckInAccommodationSpotFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new AutoCheckInAccommodationSpotFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(AutoCheckInAccommodationSpotFragment instance) {
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  // Assigns the package-visible field directly without checking the value, so code holding a
  // repository can set it without a provider.
  public static void injectFragmentPageRepository(AutoCheckInAccommodationSpotFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
