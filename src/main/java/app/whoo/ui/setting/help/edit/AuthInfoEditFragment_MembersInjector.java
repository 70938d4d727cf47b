/*
 * Fills the two injected fields of an AuthInfoEditFragment from providers held since construction.
 * injectMembers sets the shared-preferences helper first, through the gatekeeper bottom-sheet
 * injector's static setter, and then sets the page repository with this class's own static setter.
 * The static setters let a component write the fields without building an injector instance.
 */
package app.whoo.ui.setting.help.edit;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthInfoEditFragment_MembersInjector implements MembersInjector<AuthInfoEditFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public AuthInfoEditFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<AuthInfoEditFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new AuthInfoEditFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthInfoEditFragment instance) {
    // Each get() asks the provider for an instance at injection time; whether repeated injections
    // share one instance depends on how that binding is scoped.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(AuthInfoEditFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // A plain field write, so fragmentPageRepository must be non-private and visible from this
    // package; calling it again replaces the earlier value.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
