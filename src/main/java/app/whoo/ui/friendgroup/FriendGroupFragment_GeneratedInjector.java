package app.whoo.ui.friendgroup;

/**
 * Entry point that a component implements to fill the fields of one FriendGroupFragment.
 */
public interface FriendGroupFragment_GeneratedInjector {
  void injectFriendGroupFragment(FriendGroupFragment friendGroupFragment);
}
