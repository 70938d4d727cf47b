package app.whoo.ui.account;

/**
 * Hilt calls this to fill the start fragment's injected fields.
 */
public interface StartFragment_GeneratedInjector {
  void injectStartFragment(StartFragment startFragment);
}
