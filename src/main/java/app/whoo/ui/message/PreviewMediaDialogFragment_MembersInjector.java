/*
 * Fills the two injected fields of PreviewMediaDialogFragment. The SharedPreferencesHelper goes in
 * through GatekeeperDialogFragment's injector instead of the bottom sheet variant, so this
 * fragment must be assignable to that dialog type. The page repository goes in through this
 * class's own setter.
 */
package app.whoo.ui.message;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewMediaDialogFragment_MembersInjector implements MembersInjector<PreviewMediaDialogFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public PreviewMediaDialogFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<PreviewMediaDialogFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new PreviewMediaDialogFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(PreviewMediaDialogFragment instance) {
    // Each provider is queried once per injection at call time, and the two calls write separate
    // fields.
    GatekeeperDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Public and static, so code that already holds a repository can set the field without this
   * injector.
   */
  public static void injectFragmentPageRepository(PreviewMediaDialogFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
