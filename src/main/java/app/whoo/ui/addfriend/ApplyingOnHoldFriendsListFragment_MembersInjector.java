/*
 * Fills the two injectable fields of an ApplyingOnHoldFriendsListFragment. The shared preferences
 * helper is handed to the GatekeeperBottomSheetDialogFragment injector's static method, and the
 * page repository is assigned by this class. Both values come from providers that are read again
 * on each injectMembers call. Whether the same helper or repository instance reaches other
 * fragments depends on how those providers are scoped.
 */
package app.whoo.ui.addfriend;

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
public final class ApplyingOnHoldFriendsListFragment_MembersInjector implements MembersInjector<ApplyingOnHoldFriendsListFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public ApplyingOnHoldFriendsListFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<ApplyingOnHoldFriendsListFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new ApplyingOnHoldFriendsListFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(ApplyingOnHoldFriendsListFragment instance) {
    // The order is helper first, then repository. The helper write is delegated to the
    // bottom-sheet gatekeeper injector.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  // Assigns the repository to the fragment's field as given; nothing here rejects null.
  public static void injectFragmentPageRepository(ApplyingOnHoldFriendsListFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
