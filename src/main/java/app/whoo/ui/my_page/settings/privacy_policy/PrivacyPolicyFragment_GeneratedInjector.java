package app.whoo.ui.my_page.settings.privacy_policy;

/**
 * Hilt's component implements this to populate PrivacyPolicyFragment's injected fields.
 */
public interface PrivacyPolicyFragment_GeneratedInjector {
  void injectPrivacyPolicyFragment(PrivacyPolicyFragment privacyPolicyFragment);
}
