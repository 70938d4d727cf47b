package app.whoo.ui.premium;

/**
 * Implemented by the Hilt component so that it can fill the fragment's injected fields.
 */
public interface SettingNotificationFragment_GeneratedInjector {
  void injectSettingNotificationFragment(SettingNotificationFragment settingNotificationFragment);
}
