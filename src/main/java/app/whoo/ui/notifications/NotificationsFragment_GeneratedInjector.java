package app.whoo.ui.notifications;

/**
 * Implemented by the Hilt component so that it can fill the fragment's injected fields.
 */
public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
