package app.whoo.ui.my_page.friend_list;

/**
 * Hilt injects FriendListFragment's members through this method.
 */
public interface FriendListFragment_GeneratedInjector {
  void injectFriendListFragment(FriendListFragment friendListFragment);
}
