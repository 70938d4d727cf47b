package app.whoo.ui.account;

/**
 * Hilt component method that fills the injected fields of an InputMailAddressFragment.
 */
public interface InputMailAddressFragment_GeneratedInjector {
  void injectInputMailAddressFragment(InputMailAddressFragment inputMailAddressFragment);
}
