package app.whoo.ui.account;

/**
 * Hilt component method that fills the injected fields of an InputLoginPasswordFragment.
 */
public interface InputLoginPasswordFragment_GeneratedInjector {
  void injectInputLoginPasswordFragment(InputLoginPasswordFragment inputLoginPasswordFragment);
}
