package app.whoo.ui.account;

/**
 * Hilt component method that fills the injected fields of an InputLoginMailAddressFragment.
 */
public interface InputLoginMailAddressFragment_GeneratedInjector {
  void injectInputLoginMailAddressFragment(InputLoginMailAddressFragment inputLoginMailAddressFragment);
}
