package app.whoo.ui.top.privacy_policy;

/**
 * The component implements this so PrivacyPolicyFragment can request field injection of itself.
 */
public interface PrivacyPolicyFragment_GeneratedInjector {
  void injectPrivacyPolicyFragment(PrivacyPolicyFragment privacyPolicyFragment);
}
