/*
 * Fills the injected fields of a GhostModeFragment from two Providers held since construction.
 * injectMembers takes one instance from each Provider per call. It hands the
 * SharedPreferencesHelper to the gatekeeper injector's static setter and sets
 * fragmentPageRepository through this class's own setter. The static setters let callers assign a
 * field without going through a Provider.
 */
package app.whoo.ui.userpage.ghostmode;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GhostModeFragment_MembersInjector implements MembersInjector<GhostModeFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public GhostModeFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  // Static counterpart of the constructor; it only stores the Providers and resolves nothing until
  // injectMembers runs.
  public static MembersInjector<GhostModeFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new GhostModeFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(GhostModeFragment instance) {
    // The gatekeeper injector's static setter accepts this fragment, so the helper is assigned
    // there rather than by a setter in this class.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(GhostModeFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // Assigns the field directly with no null check, so the field cannot be private to the
    // fragment.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
