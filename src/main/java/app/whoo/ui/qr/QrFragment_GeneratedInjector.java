/*
 * Hilt fragment-component entry point whose method fills the injected members of a QrFragment from
 * that component's bindings.
 */
package app.whoo.ui.qr;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QrFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QrFragment_GeneratedInjector {
  void injectQrFragment(QrFragment qrFragment);
}
