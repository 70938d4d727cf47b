package app.whoo.ui.message;

/**
 * Entry point through which a PreviewMediaDialogFragment receives its injected fields.
 */
public interface PreviewMediaDialogFragment_GeneratedInjector {
  void injectPreviewMediaDialogFragment(PreviewMediaDialogFragment previewMediaDialogFragment);
}
