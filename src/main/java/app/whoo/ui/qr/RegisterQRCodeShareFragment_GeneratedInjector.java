package app.whoo.ui.qr;

public interface RegisterQRCodeShareFragment_GeneratedInjector {
  /**
   * The component implements this to set the fragment's injected fields.
   */
  void injectRegisterQRCodeShareFragment(RegisterQRCodeShareFragment registerQRCodeShareFragment);
}
