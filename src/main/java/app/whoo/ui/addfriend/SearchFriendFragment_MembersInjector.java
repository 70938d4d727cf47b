/*
 * Populates the injected fields of a SearchFriendFragment. The injector holds providers for the
 * shared-preferences helper and the fragment-page repository, and injectMembers writes one value
 * from each into the given fragment. The helper goes in through the gatekeeper dialog's injector,
 * since the fragment inherits that field. The repository field is assigned here.
 */
package app.whoo.ui.addfriend;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFriendFragment_MembersInjector implements MembersInjector<SearchFriendFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public SearchFriendFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<SearchFriendFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new SearchFriendFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchFriendFragment instance) {
    // The inherited helper field is set before the fragment's own repository field. Both providers
    // are queried again on each injection.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(SearchFriendFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // Because this is a direct field write, the field cannot be private. The value, including
    // null, is stored as given.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
