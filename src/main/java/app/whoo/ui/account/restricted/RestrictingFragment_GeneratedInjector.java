package app.whoo.ui.account.restricted;

/**
 * Hilt calls this to fill the restricting fragment's injected fields.
 */
public interface RestrictingFragment_GeneratedInjector {
  void injectRestrictingFragment(RestrictingFragment restrictingFragment);
}
