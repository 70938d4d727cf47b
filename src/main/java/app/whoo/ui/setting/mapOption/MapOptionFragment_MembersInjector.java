/*
 * Fills the two injected fields of a MapOptionFragment from stored providers. injectMembers sets
 * the shared-preferences helper first, using the gatekeeper bottom-sheet injector's static setter,
 * and then sets the page repository through this class's static setter. The static setters also
 * let a component inject without creating an injector instance.
 */
package app.whoo.ui.setting.mapOption;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapOptionFragment_MembersInjector implements MembersInjector<MapOptionFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public MapOptionFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<MapOptionFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new MapOptionFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(MapOptionFragment instance) {
    // Values are fetched from the providers at injection time; whether injections share an
    // instance depends on each binding's scope.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(MapOptionFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // A direct field write, so fragmentPageRepository must be non-private and reachable from this
    // package; a second call replaces the value.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
