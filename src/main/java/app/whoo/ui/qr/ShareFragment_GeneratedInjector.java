package app.whoo.ui.qr;

public interface ShareFragment_GeneratedInjector {
  /**
   * The component implements this to fill the fragment's injected fields before use.
   */
  void injectShareFragment(ShareFragment shareFragment);
}
