/*
 * Fills the injectable fields of an AppIconChangeDialogFragment from two providers held since
 * construction. Each injectMembers call pulls one value from each provider. It sets the
 * shared-preferences helper first, through the Gatekeeper bottom-sheet injector's static setter,
 * and then the page repository through this class's own static setter. create only wraps the
 * constructor.
 */
package app.whoo.ui.setting;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppIconChangeDialogFragment_MembersInjector implements MembersInjector<AppIconChangeDialogFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public AppIconChangeDialogFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<AppIconChangeDialogFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new AppIconChangeDialogFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(AppIconChangeDialogFragment instance) {
    // The helper field is assigned by the Gatekeeper injector's setter, which accepts this dialog
    // fragment as its instance argument, rather than by a setter in this class.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * This is a static direct assignment with no checks, so it can be called on its own to set only
   * the page repository.
   */
  public static void injectFragmentPageRepository(AppIconChangeDialogFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
