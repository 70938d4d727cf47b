package app.whoo.ui.setting.account.edit;

/**
 * Entry point the component uses to fill the injected fields of an AccountEditFragment.
 */
public interface AccountEditFragment_GeneratedInjector {
  void injectAccountEditFragment(AccountEditFragment accountEditFragment);
}
