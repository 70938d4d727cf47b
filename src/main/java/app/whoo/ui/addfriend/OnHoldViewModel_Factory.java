/*
 * Builds OnHoldViewModel instances for Dagger. The factory keeps one provider for each constructor
 * dependency. Each get() call takes a value from both providers and passes them to the static
 * newInstance, which calls the constructor. The static create and newInstance methods let callers
 * build either the factory or the view model directly.
 */
package app.whoo.ui.addfriend;

import app.whoo.repository.FriendRepository;
import app.whoo.repository.FriendshipRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnHoldViewModel_Factory implements Factory<OnHoldViewModel> {
  private final Provider<FriendshipRepository> friendshipRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  public OnHoldViewModel_Factory(Provider<FriendshipRepository> friendshipRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider) {
    this.friendshipRepositoryProvider = friendshipRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  @Override
  public OnHoldViewModel get() {
    // Providers are queried in constructor-argument order, friendship repository first. Whether a
    // repeated get() reuses a repository depends on that provider's Dagger scope, not on this
    // factory.
    return newInstance(friendshipRepositoryProvider.get(), friendRepositoryProvider.get());
  }

  public static OnHoldViewModel_Factory create(
      Provider<FriendshipRepository> friendshipRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider) {
    return new OnHoldViewModel_Factory(friendshipRepositoryProvider, friendRepositoryProvider);
  }

  public static OnHoldViewModel newInstance(FriendshipRepository friendshipRepository,
      FriendRepository friendRepository) {
    return new OnHoldViewModel(friendshipRepository, friendRepository);
  }
}
