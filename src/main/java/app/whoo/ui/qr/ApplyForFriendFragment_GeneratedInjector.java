package app.whoo.ui.qr;

/**
 * Hilt's component implements this to populate ApplyForFriendFragment's injected fields.
 */
public interface ApplyForFriendFragment_GeneratedInjector {
  void injectApplyForFriendFragment(ApplyForFriendFragment applyForFriendFragment);
}
