/*
 * Fills a LeaderBoardListFragment's injected fields from two stored providers. injectMembers sets
 * the shared-preferences helper through the plain gatekeeper fragment injector, unlike the history
 * and pops fragments, which use the bottom-sheet one, and then sets the page repository through
 * this class's static setter. Each provider is asked once per injectMembers call.
 */
package app.whoo.ui.mypage.pops.leaderboard;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderBoardListFragment_MembersInjector implements MembersInjector<LeaderBoardListFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public LeaderBoardListFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<LeaderBoardListFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new LeaderBoardListFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(LeaderBoardListFragment instance) {
    // Uses GatekeeperFragment_MembersInjector, not the bottom-sheet variant, to set the helper.
    GatekeeperFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Static so the field can be set without building an injector.
   */
  public static void injectFragmentPageRepository(LeaderBoardListFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // Direct assignment from this class means fragmentPageRepository cannot be private.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
