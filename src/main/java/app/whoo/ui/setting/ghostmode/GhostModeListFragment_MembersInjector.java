/*
 * Fills the two injectable fields of a GhostModeListFragment from providers held since
 * construction. The shared-preferences helper is handed to
 * GatekeeperBottomSheetDialogFragment_MembersInjector's static helper, which writes that field.
 * The fragment page repository is written by this class's own static helper. Nothing is resolved
 * until injectMembers runs.
 */
package app.whoo.ui.setting.ghostmode;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GhostModeListFragment_MembersInjector implements MembersInjector<GhostModeListFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public GhostModeListFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  /**
   * Only wraps the providers. Values are fetched at each injectMembers call, so each injection
   * gets whatever the bindings supply at that moment.
   */
  public static MembersInjector<GhostModeListFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new GhostModeListFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(GhostModeListFragment instance) {
    // The helper field is set through the gatekeeper injector, so that assignment stays in one
    // place for every fragment sharing it. The repository is set next, and the two writes are
    // independent of each other.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so fragmentPageRepository must be visible to this package and not
   * private. Being static, it can be called without an injector instance.
   */
  public static void injectFragmentPageRepository(GhostModeListFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
