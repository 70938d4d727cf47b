/*
 * Fills a FriendHistoryFragment's injected fields from two providers held since construction.
 * injectMembers first sets the shared-preferences helper through the gatekeeper bottom-sheet
 * injector's static setter, then sets the fragment's page repository through this class's own
 * static setter. Each provider's get is called once per injectMembers call, so whether the
 * fragment receives a shared or a fresh object depends on the providers, not on this class.
 */
package app.whoo.ui.mypage.history;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendHistoryFragment_MembersInjector implements MembersInjector<FriendHistoryFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public FriendHistoryFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<FriendHistoryFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new FriendHistoryFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(FriendHistoryFragment instance) {
    // The helper field is not assigned here but through the gatekeeper bottom-sheet injector, the
    // same setter PopsFragment's injector uses.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Static so other injectors can set this one field without building a MembersInjector.
   */
  public static void injectFragmentPageRepository(FriendHistoryFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // Direct field assignment from another class means fragmentPageRepository cannot be private.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
