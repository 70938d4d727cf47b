package app.whoo.ui.mypage.history;

/**
 * Hilt's component implements this to fill a FriendHistoryFragment's injected fields.
 */
public interface FriendHistoryFragment_GeneratedInjector {
  void injectFriendHistoryFragment(FriendHistoryFragment friendHistoryFragment);
}
