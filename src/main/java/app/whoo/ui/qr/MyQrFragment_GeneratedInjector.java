package app.whoo.ui.qr;

/**
 * Hilt's component implements this to populate MyQrFragment's injected fields.
 */
public interface MyQrFragment_GeneratedInjector {
  void injectMyQrFragment(MyQrFragment myQrFragment);
}
