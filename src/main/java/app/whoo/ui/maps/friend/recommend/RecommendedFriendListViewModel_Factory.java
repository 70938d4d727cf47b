/*
 * Builds RecommendedFriendListViewModel instances. The get method takes a FriendRepository from
 * the stored provider and passes it to newInstance, which calls the constructor.
 */
package app.whoo.ui.maps.friend.recommend;

import app.whoo.repository.FriendRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendedFriendListViewModel_Factory implements Factory<RecommendedFriendListViewModel> {
  private final Provider<FriendRepository> friendRepositoryProvider;

  public RecommendedFriendListViewModel_Factory(Provider<FriendRepository> friendRepositoryProvider) {
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  /**
   * A new view model comes back on every call. Sharing of the FriendRepository is left to the
   * provider.
   */
  @Override
  public RecommendedFriendListViewModel get() {
    return newInstance(friendRepositoryProvider.get());
  }

  public static RecommendedFriendListViewModel_Factory create(
      Provider<FriendRepository> friendRepositoryProvider) {
    return new RecommendedFriendListViewModel_Factory(friendRepositoryProvider);
  }

  /**
   * Static route that skips the provider, for callers that already hold a FriendRepository.
   */
  public static RecommendedFriendListViewModel newInstance(FriendRepository friendRepository) {
    return new RecommendedFriendListViewModel(friendRepository);
  }
}
