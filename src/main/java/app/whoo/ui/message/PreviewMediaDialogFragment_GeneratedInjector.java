/*
 * Declares the entry point installed in FragmentComponent through which PreviewMediaDialogFragment
 * has its fields injected.
 */
package app.whoo.ui.message;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PreviewMediaDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PreviewMediaDialogFragment_GeneratedInjector {
  /**
   * The component implements this, and calling it runs the dialog fragment's members injection.
   */
  void injectPreviewMediaDialogFragment(PreviewMediaDialogFragment previewMediaDialogFragment);
}
