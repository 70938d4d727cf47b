package app.whoo.ui.account.restricted;

/**
 * Hilt calls this to fill the restricted start fragment's injected fields.
 */
public interface RestrictedStartFragment_GeneratedInjector {
  void injectRestrictedStartFragment(RestrictedStartFragment restrictedStartFragment);
}
