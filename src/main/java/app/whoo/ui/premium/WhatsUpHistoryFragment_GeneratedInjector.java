package app.whoo.ui.premium;

public interface WhatsUpHistoryFragment_GeneratedInjector {
  /**
   * The component implements this to set the fragment's injected fields before use.
   */
  void injectWhatsUpHistoryFragment(WhatsUpHistoryFragment whatsUpHistoryFragment);
}
