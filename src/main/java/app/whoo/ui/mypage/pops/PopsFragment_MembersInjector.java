/*
 * Fills a PopsFragment's injected fields from two stored providers. injectMembers sets the
 * shared-preferences helper through the gatekeeper bottom-sheet injector's static setter, the same
 * one FriendHistoryFragment uses, and then sets the page repository with this class's static
 * setter. Each provider is asked once per injectMembers call, so object reuse is decided by the
 * providers.
 */
package app.whoo.ui.mypage.pops;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopsFragment_MembersInjector implements MembersInjector<PopsFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public PopsFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<PopsFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new PopsFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(PopsFragment instance) {
    // The helper field is set through the bottom-sheet gatekeeper injector rather than assigned
    // here.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Static so the single field can be set without an injector instance.
   */
  public static void injectFragmentPageRepository(PopsFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // Assigned directly from this class, so fragmentPageRepository cannot be private.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
