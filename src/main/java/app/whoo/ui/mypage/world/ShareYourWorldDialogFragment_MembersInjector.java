/*
 * Fills the injectable fields of a ShareYourWorldDialogFragment from two providers. The
 * constructor and create() only store those providers. injectMembers then sets the
 * shared-preferences helper through the bottom-sheet gatekeeper injector and, after it, assigns
 * the fragment page repository directly.
 */
package app.whoo.ui.mypage.world;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareYourWorldDialogFragment_MembersInjector implements MembersInjector<ShareYourWorldDialogFragment> {
  // Read on every injectMembers call. Whether the same helper comes back each time is decided by
  // the provider, not by this class.
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public ShareYourWorldDialogFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<ShareYourWorldDialogFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new ShareYourWorldDialogFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(ShareYourWorldDialogFragment instance) {
    // Delegates to the bottom-sheet gatekeeper injector, which places the helper on this instance.
    // It runs before the repository is set, so both steps finish before injectMembers returns.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  // Static, so callers can set the repository on a dialog without building an injector. It writes
  // the field directly, so that field must stay visible from this package.
  public static void injectFragmentPageRepository(ShareYourWorldDialogFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
