/*
 * Fills the injected fields of a RequestFriendFragment. The injector holds providers for the
 * shared-preferences helper and the fragment-page repository, and injectMembers writes one value
 * from each into the fragment. The helper is set through the gatekeeper dialog's injector, because
 * that field is inherited from the gatekeeper dialog type. Only the repository field is assigned
 * in this class.
 */
package app.whoo.ui.addfriend;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestFriendFragment_MembersInjector implements MembersInjector<RequestFriendFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public RequestFriendFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<RequestFriendFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new RequestFriendFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(RequestFriendFragment instance) {
    // The inherited helper field is filled before the fragment's own repository field. Each call
    // takes a fresh get() from both providers.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(RequestFriendFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // This assigns the field directly, so the field cannot be private. A null argument is stored
    // unchanged.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
