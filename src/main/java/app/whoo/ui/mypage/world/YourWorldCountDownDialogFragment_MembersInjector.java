/*
 * Fills the injectable fields of a YourWorldCountDownDialogFragment from two providers. The
 * shared-preferences helper goes in through the plain gatekeeper dialog fragment injector rather
 * than the bottom-sheet one, and the fragment page repository is assigned directly afterwards.
 * Building the injector only stores the providers.
 */
package app.whoo.ui.mypage.world;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YourWorldCountDownDialogFragment_MembersInjector implements MembersInjector<YourWorldCountDownDialogFragment> {
  // Read once per injectMembers call. Whether the helper instance is shared depends on the
  // provider's own scoping.
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public YourWorldCountDownDialogFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<YourWorldCountDownDialogFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new YourWorldCountDownDialogFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(YourWorldCountDownDialogFragment instance) {
    // Delegates to the gatekeeper dialog fragment injector, which sets the helper on the instance.
    // It runs before the repository assignment below.
    GatekeeperDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  // Static, so the repository can be set on a dialog without an injector instance. It assigns the
  // field directly, so that field must be reachable from this package.
  public static void injectFragmentPageRepository(YourWorldCountDownDialogFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
