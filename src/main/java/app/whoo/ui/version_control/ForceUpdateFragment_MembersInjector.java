/*
 * Fills the injectable fields of a ForceUpdateFragment from two providers. On each call,
 * injectMembers takes one SharedPreferencesHelper and one FragmentPageRepository and assigns them
 * in that order. The first is set through GatekeeperFragment_MembersInjector and the second
 * through this class's own static setter.
 */
package app.whoo.ui.version_control;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForceUpdateFragment_MembersInjector implements MembersInjector<ForceUpdateFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public ForceUpdateFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<ForceUpdateFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new ForceUpdateFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(ForceUpdateFragment instance) {
    // Delegated to GatekeeperFragment_MembersInjector, whose setter accepts this fragment, so that
    // field's assignment is not repeated here.
    GatekeeperFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * A direct field write with no null check. It compiles only because fragmentPageRepository is
   * not private to ForceUpdateFragment, and being static lets other code set the field without a
   * provider.
   */
  public static void injectFragmentPageRepository(ForceUpdateFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
