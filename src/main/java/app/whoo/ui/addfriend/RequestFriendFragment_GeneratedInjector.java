package app.whoo.ui.addfriend;

/**
 * Entry point used to fill RequestFriendFragment's injected fields.
 */
public interface RequestFriendFragment_GeneratedInjector {
  void injectRequestFriendFragment(RequestFriendFragment RequestFriendFragment);
}
