package app.whoo.ui.account;

/**
 * Hilt component method that fills the injected fields of an InputWhooIdFragment.
 */
public interface InputWhooIdFragment_GeneratedInjector {
  void injectInputWhooIdFragment(InputWhooIdFragment inputWhooIdFragment);
}
