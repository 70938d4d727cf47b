/*
 * Fills the injectable fields of a GradientMessageDialogFragment from two providers. The shared
 * preferences helper goes through the Gatekeeper dialog fragment injector's static setter, and the
 * page repository is assigned directly to the fragment's field. Each injectMembers call asks both
 * providers again, so whether the same instances come back depends on how those types are bound.
 */
package app.whoo.ui.dialog;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GradientMessageDialogFragment_MembersInjector implements MembersInjector<GradientMessageDialogFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public GradientMessageDialogFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<GradientMessageDialogFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new GradientMessageDialogFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(GradientMessageDialogFragment instance) {
    // The helper is set through GatekeeperDialogFragment_MembersInjector's static setter rather
    // than through a setter of this class.
    GatekeeperDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(GradientMessageDialogFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // This is a direct field assignment, so the field must be reachable from this package; a null
    // value is stored without a check.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
