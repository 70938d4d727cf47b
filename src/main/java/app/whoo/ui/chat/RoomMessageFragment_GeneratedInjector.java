package app.whoo.ui.chat;

/**
 * Hilt calls this to inject members into a RoomMessageFragment instance.
 */
public interface RoomMessageFragment_GeneratedInjector {
  void injectRoomMessageFragment(RoomMessageFragment roomMessageFragment);
}
