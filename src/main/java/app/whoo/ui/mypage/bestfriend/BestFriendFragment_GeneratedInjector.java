package app.whoo.ui.mypage.bestfriend;

/**
 * Entry point a component calls to fill the injected fields of an existing BestFriendFragment.
 */
public interface BestFriendFragment_GeneratedInjector {
  void injectBestFriendFragment(BestFriendFragment bestFriendFragment);
}
