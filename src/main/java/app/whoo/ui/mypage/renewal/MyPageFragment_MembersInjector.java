/*
 * Fills the injectable fields of a MyPageFragment from two providers. The helper is set through
 * the gatekeeper bottom-sheet dialog fragment injector, and the page repository is then assigned
 * directly. Creating the injector stores the providers and resolves nothing.
 */
package app.whoo.ui.mypage.renewal;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyPageFragment_MembersInjector implements MembersInjector<MyPageFragment> {
  // Asked for a value on each injectMembers call. How many helper objects exist depends on the
  // provider's own scoping.
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public MyPageFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<MyPageFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new MyPageFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(MyPageFragment instance) {
    // Delegates to the bottom-sheet gatekeeper injector, which sets the helper on this instance.
    // That step comes before the repository assignment.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  // A static helper, so the repository can be set on a fragment without an injector instance. It
  // assigns the field directly, so the field must be reachable from this package.
  public static void injectFragmentPageRepository(MyPageFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
