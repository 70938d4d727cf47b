/*
 * Builds SettingGroupChatViewModel instances for Dagger from four providers: the message room,
 * stamp and current-user repositories and a SavedStateHandle. get() takes one value from each
 * provider and passes them to newInstance, which calls the view model constructor with them in
 * that fixed order. The static create and newInstance let callers build the factory, or the view
 * model itself, without holding a factory instance first.
 */
package app.whoo.ui.message;

import androidx.lifecycle.SavedStateHandle;

import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.MessageRoomRepository;
import app.whoo.repository.StampRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingGroupChatViewModel_Factory implements Factory<SettingGroupChatViewModel> {
  private final Provider<MessageRoomRepository> roomRepositoryProvider;

  private final Provider<StampRepository> stampRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SettingGroupChatViewModel_Factory(Provider<MessageRoomRepository> roomRepositoryProvider,
      Provider<StampRepository> stampRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.stampRepositoryProvider = stampRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SettingGroupChatViewModel get() {
    // A new view model is constructed on every call. Whether the repositories are shared between
    // calls depends only on how their providers are scoped.
    return newInstance(roomRepositoryProvider.get(), stampRepositoryProvider.get(), currentUserRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SettingGroupChatViewModel_Factory create(
      Provider<MessageRoomRepository> roomRepositoryProvider,
      Provider<StampRepository> stampRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SettingGroupChatViewModel_Factory(roomRepositoryProvider, stampRepositoryProvider, currentUserRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Argument order must match the SettingGroupChatViewModel constructor: room repository, stamp
   * repository, current-user repository, then the saved state handle.
   */
  public static SettingGroupChatViewModel newInstance(MessageRoomRepository roomRepository,
      StampRepository stampRepository, CurrentUserRepository currentUserRepository,
      SavedStateHandle savedStateHandle) {
    return new SettingGroupChatViewModel(roomRepository, stampRepository, currentUserRepository, savedStateHandle);
  }
}
