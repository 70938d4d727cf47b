/*
 * Dagger factory that builds RoomMessageViewModel from providers for the message, current-user and
 * room-message-event repositories, plus a SavedStateHandle. The instance form keeps all four
 * providers. On each get it asks every one of them for a value and passes them to newInstance in
 * constructor order. The static create and newInstance offer the same construction without an
 * existing factory.
 */
package app.whoo.ui.chat;

import androidx.lifecycle.SavedStateHandle;

import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.MessageRepository;
import app.whoo.repository.RoomMessagesEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomMessageViewModel_Factory implements Factory<RoomMessageViewModel> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<RoomMessagesEventRepository> roomMessagesEventRepositoryProvider;

  // Source of the view model's SavedStateHandle; RoomMessageFragmentArgs.fromSavedStateHandle
  // reads the room item from such a handle under "roomListItem".
  private final Provider<SavedStateHandle> handleProvider;

  public RoomMessageViewModel_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<RoomMessagesEventRepository> roomMessagesEventRepositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.roomMessagesEventRepositoryProvider = roomMessagesEventRepositoryProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public RoomMessageViewModel get() {
    // Values are requested only here, in the order message, current user, events, handle, which is
    // the order newInstance expects; swapping two arguments of the same type would not be caught,
    // but these four types differ.
    return newInstance(messageRepositoryProvider.get(), currentUserRepositoryProvider.get(), roomMessagesEventRepositoryProvider.get(), handleProvider.get());
  }

  public static RoomMessageViewModel_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<RoomMessagesEventRepository> roomMessagesEventRepositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    return new RoomMessageViewModel_Factory(messageRepositoryProvider, currentUserRepositoryProvider, roomMessagesEventRepositoryProvider, handleProvider);
  }

  // Builds the view model from ready objects without going through providers, for example when the
  // caller already has the repositories and handle.
  public static RoomMessageViewModel newInstance(MessageRepository messageRepository,
      CurrentUserRepository currentUserRepository,
      RoomMessagesEventRepository roomMessagesEventRepository, SavedStateHandle handle) {
    return new RoomMessageViewModel(messageRepository, currentUserRepository, roomMessagesEventRepository, handle);
  }
}
