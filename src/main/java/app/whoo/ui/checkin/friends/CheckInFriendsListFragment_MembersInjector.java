/*
 * Injects a CheckInFriendsListFragment by taking one value from each of two providers per call.
 * The shared preferences helper is handed to the gatekeeper bottom-sheet dialog fragment's
 * injector, and the page repository is written to the fragment's own field. The providers are held
 * in final fields and read only later, in injectMembers.
 */
package app.whoo.ui.checkin.friends;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInFriendsListFragment_MembersInjector implements MembersInjector<CheckInFriendsListFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public CheckInFriendsListFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  /**
   * Builds a new injector around the providers without calling them, so values are fetched only
   * when a fragment is injected.
   */
  public static MembersInjector<CheckInFriendsListFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new CheckInFriendsListFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(CheckInFriendsListFragment instance) {
    // Both providers are queried again on every call, so whether fragments share instances depends
    // on the providers' scopes.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(CheckInFriendsListFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // This is a plain assignment, so the field must not be private, and any value, null included,
    // is stored unchecked.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
