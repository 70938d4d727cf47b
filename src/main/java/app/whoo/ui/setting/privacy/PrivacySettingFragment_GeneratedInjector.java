package app.whoo.ui.setting.privacy;

/**
 * Hilt's component implements this to set the fragment's injected fields when it attaches.
 */
public interface PrivacySettingFragment_GeneratedInjector {
  void injectPrivacySettingFragment(PrivacySettingFragment privacySettingFragment);
}
