package app.whoo.ui.addfriend;

/**
 * Hilt's component implements this to fill ApplyingOnHoldFriendsListFragment's injected fields.
 */
public interface ApplyingOnHoldFriendsListFragment_GeneratedInjector {
  void injectApplyingOnHoldFriendsListFragment(
      ApplyingOnHoldFriendsListFragment applyingOnHoldFriendsListFragment);
}
