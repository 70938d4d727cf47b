/*
 * Declares the hook through which FragmentComponent injects WhatsUpViewDialogFragment's fields.
 * OriginatingElement links it back to WhatsUpViewDialogFragment.
 */
package app.whoo.ui.stamp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WhatsUpViewDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WhatsUpViewDialogFragment_GeneratedInjector {
  void injectWhatsUpViewDialogFragment(WhatsUpViewDialogFragment whatsUpViewDialogFragment);
}
