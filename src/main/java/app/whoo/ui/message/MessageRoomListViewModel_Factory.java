/*
 * Builds MessageRoomListViewModel instances from six dependency providers. get() pulls one value
 * from each provider and hands all six to newInstance, which calls the view model's constructor in
 * a fixed parameter order. create is a static route to the same constructor, and newInstance
 * serves callers that already hold resolved dependencies.
 */
package app.whoo.ui.message;

import androidx.lifecycle.SavedStateHandle;

import app.whoo.repository.AwsS3Repository;
import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.MessageRepository;
import app.whoo.repository.MessageRoomRepository;
import app.whoo.repository.RoomEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRoomListViewModel_Factory implements Factory<MessageRoomListViewModel> {
  /**
   * The six provider fields follow the order of the view model's constructor parameters, and get()
   * passes them in that same order.
   */
  private final Provider<MessageRoomRepository> messageRoomRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<RoomEventRepository> roomEventRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<AwsS3Repository> awsS3RepositoryProvider;

  /**
   * The SavedStateHandle is resolved the same way as the repositories, once for each get() call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MessageRoomListViewModel_Factory(
      Provider<MessageRoomRepository> messageRoomRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<RoomEventRepository> roomEventRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<AwsS3Repository> awsS3RepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.messageRoomRepositoryProvider = messageRoomRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.roomEventRepositoryProvider = roomEventRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.awsS3RepositoryProvider = awsS3RepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MessageRoomListViewModel get() {
    // Every get() queries all six providers again and constructs a new view model, so nothing is
    // cached here, and one factory can produce many independent view models.
    return newInstance(messageRoomRepositoryProvider.get(), currentUserRepositoryProvider.get(), roomEventRepositoryProvider.get(), messageRepositoryProvider.get(), awsS3RepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static MessageRoomListViewModel_Factory create(
      Provider<MessageRoomRepository> messageRoomRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<RoomEventRepository> roomEventRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<AwsS3Repository> awsS3RepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Equivalent to calling the constructor, giving wiring code a static way to build the factory
    // from the same six providers in the same order.
    return new MessageRoomListViewModel_Factory(messageRoomRepositoryProvider, currentUserRepositoryProvider, roomEventRepositoryProvider, messageRepositoryProvider, awsS3RepositoryProvider, savedStateHandleProvider);
  }

  public static MessageRoomListViewModel newInstance(MessageRoomRepository messageRoomRepository,
      CurrentUserRepository currentUserRepository, RoomEventRepository roomEventRepository,
      MessageRepository messageRepository, AwsS3Repository awsS3Repository,
      SavedStateHandle savedStateHandle) {
    // All six parameter types differ, so passing the arguments in the wrong order would fail to
    // compile rather than silently inject the wrong object.
    return new MessageRoomListViewModel(messageRoomRepository, currentUserRepository, roomEventRepository, messageRepository, awsS3Repository, savedStateHandle);
  }
}
