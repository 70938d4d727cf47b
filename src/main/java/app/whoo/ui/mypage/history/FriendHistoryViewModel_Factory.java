/*
 * Builds FriendHistoryViewModel objects for Dagger: get takes a FriendRepository from the stored
 * provider and passes it to newInstance, which calls the view model's constructor.
 */
package app.whoo.ui.mypage.history;

import app.whoo.repository.FriendRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendHistoryViewModel_Factory implements Factory<FriendHistoryViewModel> {
  private final Provider<FriendRepository> friendRepositoryProvider;

  public FriendHistoryViewModel_Factory(Provider<FriendRepository> friendRepositoryProvider) {
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  @Override
  public FriendHistoryViewModel get() {
    // Each get call constructs a new view model; only the repository's reuse depends on its
    // provider.
    return newInstance(friendRepositoryProvider.get());
  }

  public static FriendHistoryViewModel_Factory create(
      Provider<FriendRepository> friendRepositoryProvider) {
    return new FriendHistoryViewModel_Factory(friendRepositoryProvider);
  }

  /**
   * Static, so code that already holds a repository can build the view model without a factory.
   */
  public static FriendHistoryViewModel newInstance(FriendRepository friendRepository) {
    return new FriendHistoryViewModel(friendRepository);
  }
}
