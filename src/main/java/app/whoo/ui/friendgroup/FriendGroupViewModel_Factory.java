/*
 * Builds FriendGroupViewModel instances by pairing a fire marker, given by the caller, with a
 * MessageRoomRepository that is taken from the provider when the call is made.
 */
package app.whoo.ui.friendgroup;

import app.whoo.repository.MessageRoomRepository;
import app.whoo.ui.maps.marker.MarkerItem;

import javax.inject.Provider;

public final class FriendGroupViewModel_Factory {
  private final Provider<MessageRoomRepository> messageRoomRepositoryProvider;

  public FriendGroupViewModel_Factory(
      Provider<MessageRoomRepository> messageRoomRepositoryProvider) {
    this.messageRoomRepositoryProvider = messageRoomRepositoryProvider;
  }

  /**
   * The provider is asked again on each call, so one factory can produce many view models, each
   * with its own marker.
   */
  public FriendGroupViewModel get(MarkerItem.Stayable.Fire userMarker) {
    return newInstance(userMarker, messageRoomRepositoryProvider.get());
  }

  public static FriendGroupViewModel_Factory create(
      Provider<MessageRoomRepository> messageRoomRepositoryProvider) {
    return new FriendGroupViewModel_Factory(messageRoomRepositoryProvider);
  }

  /**
   * Static path for callers that already have both arguments; it does not use the provider.
   */
  public static FriendGroupViewModel newInstance(MarkerItem.Stayable.Fire userMarker,
      MessageRoomRepository messageRoomRepository) {
    return new FriendGroupViewModel(userMarker, messageRoomRepository);
  }
}
