/*
 * Builds CheckInFriendsListViewModel instances for Dagger from three repositories. The factory
 * keeps one provider per repository. Each get() call pulls one value from each provider, in the
 * order user, message room, current user, and passes them to the view model constructor through
 * newInstance.
 */
package app.whoo.ui.checkin.friends;

import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.MessageRoomRepository;
import app.whoo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInFriendsListViewModel_Factory implements Factory<CheckInFriendsListViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MessageRoomRepository> messageRoomRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public CheckInFriendsListViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<MessageRoomRepository> messageRoomRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.messageRoomRepositoryProvider = messageRoomRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public CheckInFriendsListViewModel get() {
    // Returns a new view model on every call; whether the repositories are shared across view
    // models depends on each provider's scope, not on this factory.
    return newInstance(userRepositoryProvider.get(), messageRoomRepositoryProvider.get(), currentUserRepositoryProvider.get());
  }

  /**
   * This factory holds providers, so it cannot be one shared instance like the dependency-free
   * factories; each create() call returns a new factory.
   */
  public static CheckInFriendsListViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageRoomRepository> messageRoomRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new CheckInFriendsListViewModel_Factory(userRepositoryProvider, messageRoomRepositoryProvider, currentUserRepositoryProvider);
  }

  /**
   * Takes ready values instead of providers, and the argument order must match the view model
   * constructor.
   */
  public static CheckInFriendsListViewModel newInstance(UserRepository userRepository,
      MessageRoomRepository messageRoomRepository, CurrentUserRepository currentUserRepository) {
    return new CheckInFriendsListViewModel(userRepository, messageRoomRepository, currentUserRepository);
  }
}
