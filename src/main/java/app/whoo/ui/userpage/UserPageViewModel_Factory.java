/*
 * Builds UserPageViewModel instances for Dagger from four repository providers: current user,
 * user, friend and friendship. The providers are stored at construction and resolved only in get.
 * get calls each provider once and passes the four results to newInstance, so every call
 * constructs a new view model. The repositories themselves may be shared if their bindings are
 * scoped. newInstance is static and takes ready instances, so a view model can be built without
 * providers.
 */
package app.whoo.ui.userpage;

import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.FriendRepository;
import app.whoo.repository.FriendshipRepository;
import app.whoo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPageViewModel_Factory implements Factory<UserPageViewModel> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<FriendshipRepository> friendshipRepositoryProvider;

  public UserPageViewModel_Factory(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<FriendshipRepository> friendshipRepositoryProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.friendshipRepositoryProvider = friendshipRepositoryProvider;
  }

  @Override
  public UserPageViewModel get() {
    // Java evaluates the arguments left to right, so if one provider throws, the later ones are
    // never called and no view model is built.
    return newInstance(currentUserRepositoryProvider.get(), userRepositoryProvider.get(), friendRepositoryProvider.get(), friendshipRepositoryProvider.get());
  }

  public static UserPageViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<FriendshipRepository> friendshipRepositoryProvider) {
    return new UserPageViewModel_Factory(currentUserRepositoryProvider, userRepositoryProvider, friendRepositoryProvider, friendshipRepositoryProvider);
  }

  public static UserPageViewModel newInstance(CurrentUserRepository currentUserRepository,
      UserRepository userRepository, FriendRepository friendRepository,
      FriendshipRepository friendshipRepository) {
    return new UserPageViewModel(currentUserRepository, userRepository, friendRepository, friendshipRepository);
  }
}
