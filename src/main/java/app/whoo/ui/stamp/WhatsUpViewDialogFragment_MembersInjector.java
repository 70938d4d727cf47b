/*
 * Fills WhatsUpViewDialogFragment's two injected fields from stored providers. The
 * shared-preferences field is set through the GatekeeperDialogFragment injector, because that
 * dialog base type declares it. The page-repository field is set through this class's static
 * setter. Both providers are asked for values on every injectMembers call.
 */
package app.whoo.ui.stamp;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhatsUpViewDialogFragment_MembersInjector implements MembersInjector<WhatsUpViewDialogFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public WhatsUpViewDialogFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<WhatsUpViewDialogFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new WhatsUpViewDialogFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(WhatsUpViewDialogFragment instance) {
    // Uses the dialog variant of the gatekeeper setter. This differs from the bottom-sheet and
    // plain-fragment injectors used by the stamp fragments.
    GatekeeperDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Static so that a component can set this field alone without building an injector. The field
   * must be visible from this package.
   */
  public static void injectFragmentPageRepository(WhatsUpViewDialogFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
