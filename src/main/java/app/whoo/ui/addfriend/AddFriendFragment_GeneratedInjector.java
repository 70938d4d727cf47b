package app.whoo.ui.addfriend;

/**
 * Hilt's component implements this to fill AddFriendFragment's injected fields.
 */
public interface AddFriendFragment_GeneratedInjector {
  void injectAddFriendFragment(AddFriendFragment addFriendFragment);
}
