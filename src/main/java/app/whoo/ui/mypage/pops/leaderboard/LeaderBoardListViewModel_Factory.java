/*
 * Builds LeaderBoardListViewModel objects for Dagger: get reads one UserRepository and one
 * CurrentUserRepository from the stored providers and passes them to newInstance, which calls the
 * constructor. Each get creates a new view model, and the repositories' reuse depends on their
 * providers.
 */
package app.whoo.ui.mypage.pops.leaderboard;

import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderBoardListViewModel_Factory implements Factory<LeaderBoardListViewModel> {
  /**
   * Unlike PopsViewModel_Factory, the user repository comes first here, mirroring this view
   * model's constructor.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public LeaderBoardListViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public LeaderBoardListViewModel get() {
    // Argument order is user repository, then current-user repository; swapping the providers
    // would not compile, since the types differ.
    return newInstance(userRepositoryProvider.get(), currentUserRepositoryProvider.get());
  }

  public static LeaderBoardListViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new LeaderBoardListViewModel_Factory(userRepositoryProvider, currentUserRepositoryProvider);
  }

  /**
   * Static, so code holding both repositories can build the view model without a factory.
   */
  public static LeaderBoardListViewModel newInstance(UserRepository userRepository,
      CurrentUserRepository currentUserRepository) {
    return new LeaderBoardListViewModel(userRepository, currentUserRepository);
  }
}
