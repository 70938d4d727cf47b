package app.whoo.ui.chat;

/**
 * Hilt calls this to inject members into a RoomListFragment instance.
 */
public interface RoomListFragment_GeneratedInjector {
  void injectRoomListFragment(RoomListFragment roomListFragment);
}
