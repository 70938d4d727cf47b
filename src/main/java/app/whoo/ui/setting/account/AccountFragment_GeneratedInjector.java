package app.whoo.ui.setting.account;

/**
 * Injection entry point for AccountFragment; the owning component implements it.
 */
public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
