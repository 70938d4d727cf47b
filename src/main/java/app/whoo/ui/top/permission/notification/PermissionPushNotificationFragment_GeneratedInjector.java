package app.whoo.ui.top.permission.notification;

/**
 * Contract the component implements to fill the injected fields of a
 * PermissionPushNotificationFragment.
 */
public interface PermissionPushNotificationFragment_GeneratedInjector {
    void injectPermissionPushNotificationFragment(PermissionPushNotificationFragment permissionPushNotificationFragment);
}
