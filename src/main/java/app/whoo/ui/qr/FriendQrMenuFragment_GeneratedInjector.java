package app.whoo.ui.qr;

/**
 * Hilt's component implements this to populate FriendQrMenuFragment's injected fields.
 */
public interface FriendQrMenuFragment_GeneratedInjector {
  void injectFriendQrMenuFragment(FriendQrMenuFragment friendQrMenuFragment);
}
