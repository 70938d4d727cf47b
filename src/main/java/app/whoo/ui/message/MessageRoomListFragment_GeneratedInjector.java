package app.whoo.ui.message;

/**
 * Entry point through which a MessageRoomListFragment receives its injected fields.
 */
public interface MessageRoomListFragment_GeneratedInjector {
  void injectMessageRoomListFragment(MessageRoomListFragment messageRoomListFragment);
}
