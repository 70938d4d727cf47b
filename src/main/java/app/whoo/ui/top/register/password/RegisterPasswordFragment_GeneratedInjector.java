/*
 * Declares a fragment-component entry point whose one method lets Hilt inject a
 * RegisterPasswordFragment's dependencies once the fragment is attached.
 */
package app.whoo.ui.top.register.password;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegisterPasswordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RegisterPasswordFragment_GeneratedInjector {
  void injectRegisterPasswordFragment(RegisterPasswordFragment registerPasswordFragment);
}
