package app.whoo.ui.qr;

public interface QrFragment_GeneratedInjector {
  /**
   * The component implements this to fill the fragment's injected fields.
   */
  void injectQrFragment(QrFragment qrFragment);
}
