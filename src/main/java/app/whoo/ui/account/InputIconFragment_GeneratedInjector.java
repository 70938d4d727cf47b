package app.whoo.ui.account;

/**
 * Hilt component method that fills the injected fields of an InputIconFragment.
 */
public interface InputIconFragment_GeneratedInjector {
  void injectInputIconFragment(InputIconFragment inputIconFragment);
}
