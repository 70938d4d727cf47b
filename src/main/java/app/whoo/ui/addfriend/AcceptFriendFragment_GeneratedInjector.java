package app.whoo.ui.addfriend;

/**
 * Hilt's component implements this to fill AcceptFriendFragment's injected fields.
 */
public interface AcceptFriendFragment_GeneratedInjector {
  void injectAcceptFriendFragment(AcceptFriendFragment acceptFriendFragment);
}
