/*
 * Fills the injectable fields of an AutoCheckInAccommodationSpotToolTipsFragment from two stored
 * providers. The shared preferences helper goes through the gatekeeper dialog fragment's injector,
 * and the page repository is written directly to the fragment's own field. The providers are kept
 * at construction and asked for one value each per injectMembers call.
 */
package app.whoo.ui.checkin.accommodation.tooltips;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoCheckInAccommodationSpotToolTipsFragment_MembersInjector implements MembersInjector<AutoCheckInAccommodationSpotToolTipsFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public AutoCheckInAccommodationSpotToolTipsFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  /**
   * Builds a new injector around the given providers without calling them, so values are fetched
   * only when a fragment is injected.
   */
  public static MembersInjector<AutoCheckInAccommodationSpotToolTipsFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new AutoCheckInAccommodationSpotToolTipsFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(AutoCheckInAccommodationSpotToolTipsFragment instance) {
    // Each injection calls get() on both providers again, so whether fragments share a helper or
    // repository depends on how those providers are scoped.
    GatekeeperDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(
      AutoCheckInAccommodationSpotToolTipsFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // This is a plain field write, so the field must be reachable from this package rather than
    // private, and any value, null included, is stored unchecked.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
