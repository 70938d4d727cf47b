/*
 * Fills the three injectable fields of a YourWorldFragment. On each call, injectMembers takes one
 * value from each provider and assigns them in a fixed order: the shared-preferences helper
 * through GatekeeperFragment_MembersInjector, then the connectivity manager, then the
 * fragment-page repository. The last two go through this class's static setters.
 */
package app.whoo.ui.yourworld;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperFragment_MembersInjector;
import app.whoo.network.connectivity.NetworkConnectivityFrameworkManager;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YourWorldFragment_MembersInjector implements MembersInjector<YourWorldFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  /**
   * Supplies the manager written into the fragment's networkConnectivityFrameworkManager field.
   */
  private final Provider<NetworkConnectivityFrameworkManager> networkConnectivityFrameworkManagerProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public YourWorldFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NetworkConnectivityFrameworkManager> networkConnectivityFrameworkManagerProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.networkConnectivityFrameworkManagerProvider = networkConnectivityFrameworkManagerProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<YourWorldFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NetworkConnectivityFrameworkManager> networkConnectivityFrameworkManagerProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new YourWorldFragment_MembersInjector(sharedPreferencesHelperProvider, networkConnectivityFrameworkManagerProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(YourWorldFragment instance) {
    // The helper is set first through the shared Gatekeeper setter, so that field's assignment
    // lives in one place. Each provider is asked for a value once per injectMembers call.
    GatekeeperFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectNetworkConnectivityFrameworkManager(instance, networkConnectivityFrameworkManagerProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * A plain field write with no null check. Like the repository setter, it needs the field to be
   * visible from this package.
   */
  public static void injectNetworkConnectivityFrameworkManager(YourWorldFragment instance,
      NetworkConnectivityFrameworkManager networkConnectivityFrameworkManager) {
    instance.networkConnectivityFrameworkManager = networkConnectivityFrameworkManager;
  }

  public static void injectFragmentPageRepository(YourWorldFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
