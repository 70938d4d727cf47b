/*
 * Fills three fields of a FriendGroupFragment. The shared preferences helper is set through the
 * Gatekeeper bottom-sheet dialog fragment injector's setter. The view-model factory and the page
 * repository are set through this class's own static setters. The providers are kept from
 * construction, and each one is asked for a value on every injectMembers call, in the order
 * helper, factory, repository.
 */
package app.whoo.ui.friendgroup;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendGroupFragment_MembersInjector implements MembersInjector<FriendGroupFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  /**
   * Supplies the FriendGroupViewModel.Factory, whose create takes a fire marker and returns a view
   * model.
   */
  private final Provider<FriendGroupViewModel.Factory> factoryProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public FriendGroupFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FriendGroupViewModel.Factory> factoryProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.factoryProvider = factoryProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<FriendGroupFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FriendGroupViewModel.Factory> factoryProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new FriendGroupFragment_MembersInjector(sharedPreferencesHelperProvider, factoryProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(FriendGroupFragment instance) {
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFactory(FriendGroupFragment instance,
      FriendGroupViewModel.Factory factory) {
    // Being static, this lets a caller that already holds a factory set the field without building
    // this injector; no null check is made.
    instance.factory = factory;
  }

  public static void injectFragmentPageRepository(FriendGroupFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
