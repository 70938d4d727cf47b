/*
 * Fills the injectable fields of a YourPopsListFragment from two providers. The constructor and
 * create() only store the providers. injectMembers then sets the shared-preferences helper and,
 * after it, the fragment page repository.
 */
package app.whoo.ui.mypage.pops.yourpops;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YourPopsListFragment_MembersInjector implements MembersInjector<YourPopsListFragment> {
  // This provider is asked for a value on every injectMembers call. Whether that returns the same
  // helper each time depends on how the provider was built.
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public YourPopsListFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<YourPopsListFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new YourPopsListFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(YourPopsListFragment instance) {
    // Delegates to the gatekeeper fragment injector, which sets the helper on the instance. It
    // runs before the repository assignment, so the helper is already present when the repository
    // lands.
    GatekeeperFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  // This is static, so a caller can set the repository on a fragment without building an injector.
  // It writes the field directly, which needs that field to be visible from this package.
  public static void injectFragmentPageRepository(YourPopsListFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
