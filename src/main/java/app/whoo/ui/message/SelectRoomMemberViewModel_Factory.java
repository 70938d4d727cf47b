/*
 * Builds SelectRoomMemberViewModel from a SavedStateHandle provider and a FriendApi provider.
 * get() resolves both on each call, and newInstance passes them to the constructor in its
 * parameter order.
 */
package app.whoo.ui.message;

import androidx.lifecycle.SavedStateHandle;

import app.whoo.api.FriendApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectRoomMemberViewModel_Factory implements Factory<SelectRoomMemberViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FriendApi> friendApiProvider;

  public SelectRoomMemberViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FriendApi> friendApiProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.friendApiProvider = friendApiProvider;
  }

  @Override
  public SelectRoomMemberViewModel get() {
    // Each call creates a new view model with freshly queried dependencies, and nothing is cached
    // in the factory.
    return newInstance(savedStateHandleProvider.get(), friendApiProvider.get());
  }

  public static SelectRoomMemberViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<FriendApi> friendApiProvider) {
    return new SelectRoomMemberViewModel_Factory(savedStateHandleProvider, friendApiProvider);
  }

  /**
   * The state handle comes first and the API second here, unlike MessageRoomListViewModel where
   * the handle is the last argument, and the two distinct types make a wrong order fail to
   * compile.
   */
  public static SelectRoomMemberViewModel newInstance(SavedStateHandle savedStateHandle,
      FriendApi friendApi) {
    return new SelectRoomMemberViewModel(savedStateHandle, friendApi);
  }
}
