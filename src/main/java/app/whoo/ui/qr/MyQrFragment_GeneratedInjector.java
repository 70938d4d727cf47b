/*
 * Declares the Hilt entry point, installed in the fragment component, that injects a
 * MyQrFragment's members.
 */
package app.whoo.ui.qr;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyQrFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyQrFragment_GeneratedInjector {
  void injectMyQrFragment(MyQrFragment myQrFragment);
}
