/*
 * Injects ScanFriendQrFragment from a SharedPreferencesHelper provider and a
 * FragmentPageRepository provider, in a fixed order: first the helper through the gatekeeper
 * bottom-sheet injector, then the fragment's own field.
 */
package app.whoo.ui.qr;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanFriendQrFragment_MembersInjector implements MembersInjector<ScanFriendQrFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public ScanFriendQrFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<ScanFriendQrFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new ScanFriendQrFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(ScanFriendQrFragment instance) {
    // The static setter of GatekeeperBottomSheetDialogFragment_MembersInjector handles the helper,
    // as in QrFragment's injector, and it runs before this fragment's own field is written.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so fragmentPageRepository must stay non-private and reachable from
   * this package; each injectMembers call supplies a fresh get() from the provider.
   */
  public static void injectFragmentPageRepository(ScanFriendQrFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
