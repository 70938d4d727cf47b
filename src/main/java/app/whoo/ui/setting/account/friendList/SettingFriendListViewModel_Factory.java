/*
 * Builds the friend-list view model from four repositories: users, friends, message rooms and the
 * current user. Each call to get() pulls one value from each provider and passes them to the
 * constructor in that order.
 */
package app.whoo.ui.setting.account.friendList;

import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.FriendRepository;
import app.whoo.repository.MessageRoomRepository;
import app.whoo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingFriendListViewModel_Factory implements Factory<SettingFriendListViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<MessageRoomRepository> messageRoomRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  /**
   * The providers are stored without being resolved, and no repository is fetched until get()
   * runs.
   */
  public SettingFriendListViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<MessageRoomRepository> messageRoomRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.messageRoomRepositoryProvider = messageRoomRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public SettingFriendListViewModel get() {
    // The argument order must match newInstance's parameters. All four types differ, so a swapped
    // argument would fail to compile rather than pass the wrong repository.
    return newInstance(userRepositoryProvider.get(), friendRepositoryProvider.get(), messageRoomRepositoryProvider.get(), currentUserRepositoryProvider.get());
  }

  public static SettingFriendListViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<MessageRoomRepository> messageRoomRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new SettingFriendListViewModel_Factory(userRepositoryProvider, friendRepositoryProvider, messageRoomRepositoryProvider, currentUserRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the four repositories build the view model directly, with no
   * providers.
   */
  public static SettingFriendListViewModel newInstance(UserRepository userRepository,
      FriendRepository friendRepository, MessageRoomRepository messageRoomRepository,
      CurrentUserRepository currentUserRepository) {
    return new SettingFriendListViewModel(userRepository, friendRepository, messageRoomRepository, currentUserRepository);
  }
}
