/*
 * Fills two fields of a MaintenanceFragment on each injectMembers call. The shared preferences
 * helper goes through the Gatekeeper fragment injector's static setter, and the page repository
 * goes through this class's own setter. Both providers are kept from construction and are queried
 * again on every call.
 */
package app.whoo.ui.maintenance;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceFragment_MembersInjector implements MembersInjector<MaintenanceFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public MaintenanceFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<MaintenanceFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new MaintenanceFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(MaintenanceFragment instance) {
    // The helper is set first, through GatekeeperFragment_MembersInjector, and the repository
    // second; both values come from provider get calls made at this moment.
    GatekeeperFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(MaintenanceFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // A plain field write with no null check; the field must be visible from this package.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
