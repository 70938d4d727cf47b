/*
 * Fills the two injectable fields of an AcceptFriendFragment from two providers. The shared
 * preferences helper is written through the GatekeeperDialogFragment injector's static method, and
 * the page repository is assigned here. Each injectMembers call asks both providers for a fresh
 * value, so whether instances are shared depends on how the providers are scoped, not on this
 * class.
 */
package app.whoo.ui.addfriend;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AcceptFriendFragment_MembersInjector implements MembersInjector<AcceptFriendFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public AcceptFriendFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<AcceptFriendFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new AcceptFriendFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(AcceptFriendFragment instance) {
    // The helper goes first, through the gatekeeper injector, so any change to how that field is
    // written belongs in that injector rather than here.
    GatekeeperDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  // Assigns the field directly with no null check, which requires the field to be reachable from
  // this package; a null repository is stored as given.
  public static void injectFragmentPageRepository(AcceptFriendFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
