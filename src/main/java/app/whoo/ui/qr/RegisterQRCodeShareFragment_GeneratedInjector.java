/*
 * Entry point installed in Hilt's fragment component, which implements it; calling the method
 * below injects a RegisterQRCodeShareFragment's members from the component's bindings.
 */
package app.whoo.ui.qr;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegisterQRCodeShareFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RegisterQRCodeShareFragment_GeneratedInjector {
  void injectRegisterQRCodeShareFragment(RegisterQRCodeShareFragment registerQRCodeShareFragment);
}
