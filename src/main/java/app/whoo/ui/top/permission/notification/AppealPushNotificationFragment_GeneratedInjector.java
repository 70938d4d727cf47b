package app.whoo.ui.top.permission.notification;

/**
 * Contract the component implements to fill the injected fields of an
 * AppealPushNotificationFragment.
 */
public interface AppealPushNotificationFragment_GeneratedInjector {
    void injectAppealPushNotificationFragment(AppealPushNotificationFragment appealPushNotificationFragment);
}
