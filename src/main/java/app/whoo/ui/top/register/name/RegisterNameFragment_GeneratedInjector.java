/*
 * Declares a fragment-component entry point whose one method lets Hilt inject a
 * RegisterNameFragment's dependencies once the fragment is attached.
 */
package app.whoo.ui.top.register.name;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegisterNameFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RegisterNameFragment_GeneratedInjector {
  void injectRegisterNameFragment(RegisterNameFragment registerNameFragment);
}
