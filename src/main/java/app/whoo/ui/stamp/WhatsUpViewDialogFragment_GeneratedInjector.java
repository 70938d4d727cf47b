package app.whoo.ui.stamp;

/**
 * Hilt component entry point that fills WhatsUpViewDialogFragment's injected fields.
 */
public interface WhatsUpViewDialogFragment_GeneratedInjector {
  void injectWhatsUpViewDialogFragment(WhatsUpViewDialogFragment whatsUpViewDialogFragment);
}
