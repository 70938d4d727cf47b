/*
 * Fills four fields of a MapsFragment on each injectMembers call. The shared preferences helper is
 * set through the Gatekeeper fragment injector's static setter. The network connectivity manager,
 * the feature provider and the page repository are set through this class's own setters. Every
 * provider is stored at construction and queried once per injection, in that order, so a scoped
 * binding returns its shared instance while an unscoped one returns a new object.
 */
package app.whoo.ui.maps;

import app.whoo.FeatureProvider;
import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperFragment_MembersInjector;
import app.whoo.network.connectivity.NetworkConnectivityFrameworkManager;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapsFragment_MembersInjector implements MembersInjector<MapsFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<NetworkConnectivityFrameworkManager> networkConnectivityFrameworkManagerProvider;

  /**
   * Despite its name, this holds a Provider of FeatureProvider, not the FeatureProvider itself.
   */
  private final Provider<FeatureProvider> featureProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public MapsFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NetworkConnectivityFrameworkManager> networkConnectivityFrameworkManagerProvider,
      Provider<FeatureProvider> featureProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.networkConnectivityFrameworkManagerProvider = networkConnectivityFrameworkManagerProvider;
    this.featureProvider = featureProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<MapsFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NetworkConnectivityFrameworkManager> networkConnectivityFrameworkManagerProvider,
      Provider<FeatureProvider> featureProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new MapsFragment_MembersInjector(sharedPreferencesHelperProvider, networkConnectivityFrameworkManagerProvider, featureProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(MapsFragment instance) {
    GatekeeperFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectNetworkConnectivityFrameworkManager(instance, networkConnectivityFrameworkManagerProvider.get());
    // Calling get here turns the Provider into the FeatureProvider value that the fragment's field
    // holds.
    injectFeatureProvider(instance, featureProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * These static setters let callers assign one field without building this injector; none of them
   * checks for null.
   */
  public static void injectNetworkConnectivityFrameworkManager(MapsFragment instance,
      NetworkConnectivityFrameworkManager networkConnectivityFrameworkManager) {
    instance.networkConnectivityFrameworkManager = networkConnectivityFrameworkManager;
  }

  public static void injectFeatureProvider(MapsFragment instance, FeatureProvider featureProvider) {
    instance.featureProvider = featureProvider;
  }

  public static void injectFragmentPageRepository(MapsFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // This is the last field written, so the fragment has all four values only after injectMembers
    // returns.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
