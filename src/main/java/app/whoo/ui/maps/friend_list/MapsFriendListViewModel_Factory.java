/*
 * Dagger Factory that creates a MapsFriendListViewModel from three providers: the user repository,
 * the friend repository and a SavedStateHandle. get asks each provider afresh and constructs a new
 * view model on every call; this class caches nothing. The static create wraps the providers, and
 * newInstance builds a view model directly from instances already in hand.
 */
package app.whoo.ui.maps.friend_list;

import androidx.lifecycle.SavedStateHandle;

import app.whoo.repository.FriendRepository;
import app.whoo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapsFriendListViewModel_Factory implements Factory<MapsFriendListViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<SavedStateHandle> handleProvider;

  public MapsFriendListViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public MapsFriendListViewModel get() {
    // Provider values are passed in the constructor's parameter order: user repository, friend
    // repository, then handle.
    return newInstance(userRepositoryProvider.get(), friendRepositoryProvider.get(), handleProvider.get());
  }

  public static MapsFriendListViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    return new MapsFriendListViewModel_Factory(userRepositoryProvider, friendRepositoryProvider, handleProvider);
  }

  public static MapsFriendListViewModel newInstance(UserRepository userRepository,
      FriendRepository friendRepository, SavedStateHandle handle) {
    return new MapsFriendListViewModel(userRepository, friendRepository, handle);
  }
}
