package app.whoo.ui.my_page.settings.delete_account;

/**
 * Hilt's component implements this to populate DeleteAccountFragment's injected fields.
 */
public interface DeleteAccountFragment_GeneratedInjector {
  void injectDeleteAccountFragment(DeleteAccountFragment deleteAccountFragment);
}
