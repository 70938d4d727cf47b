/*
 * Fills the injected fields of a MapsFriendListFragment from two stored providers. The
 * shared-preferences helper is set through the GatekeeperBottomSheetDialogFragment injector, which
 * accepts this fragment, and the page repository is assigned in this class. The constructor and
 * create only keep the providers, and values are fetched in injectMembers.
 */
package app.whoo.ui.maps.friend_list;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapsFriendListFragment_MembersInjector implements MembersInjector<MapsFriendListFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public MapsFriendListFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<MapsFriendListFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new MapsFriendListFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  /**
   * Fills the base-class field before this fragment's own field. Each provider's get runs once for
   * each call.
   */
  @Override
  public void injectMembers(MapsFriendListFragment instance) {
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Static, so a caller holding a repository can set the field without a provider. It assigns the
   * field directly, so the field cannot be private to the fragment.
   */
  public static void injectFragmentPageRepository(MapsFriendListFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
