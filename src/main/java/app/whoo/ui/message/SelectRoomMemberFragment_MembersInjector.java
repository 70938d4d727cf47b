/*
 * Fills the two injected fields of SelectRoomMemberFragment. The SharedPreferencesHelper is
 * written through GatekeeperBottomSheetDialogFragment's static setter, so the fragment must be
 * assignable to that type. The page repository is written through this class's own setter. Neither
 * provider is queried until injectMembers runs.
 */
package app.whoo.ui.message;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRoomMemberFragment_MembersInjector implements MembersInjector<SelectRoomMemberFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public SelectRoomMemberFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<SelectRoomMemberFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new SelectRoomMemberFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectRoomMemberFragment instance) {
    // One get() per provider per injection, and the two calls write separate fields.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Public and static so other callers that already hold a repository can set the field directly.
   */
  public static void injectFragmentPageRepository(SelectRoomMemberFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
