package app.whoo.ui.account;

/**
 * Hilt component method that fills the injected fields of an InputPasswordFragment.
 */
public interface InputPasswordFragment_GeneratedInjector {
  void injectInputPasswordFragment(InputPasswordFragment inputPasswordFragment);
}
