package app.whoo.ui.friend;

/**
 * Hilt entry point that performs field injection into AcceptFriendFragment.
 */
public interface AcceptFriendFragment_GeneratedInjector {
  void injectAcceptFriendFragment(AcceptFriendFragment acceptFriendFragment);
}
