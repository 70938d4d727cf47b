package app.whoo.ui.account;

/**
 * Hilt component method that fills the injected fields of an InputNameFragment.
 */
public interface InputNameFragment_GeneratedInjector {
  void injectInputNameFragment(InputNameFragment inputNameFragment);
}
