package app.whoo.ui.account;

/**
 * Hilt calls this to fill the notification fragment's injected fields.
 */
public interface SetupNotificationPermissionFragment_GeneratedInjector {
  void injectSetupNotificationPermissionFragment(
      SetupNotificationPermissionFragment setupNotificationPermissionFragment);
}
