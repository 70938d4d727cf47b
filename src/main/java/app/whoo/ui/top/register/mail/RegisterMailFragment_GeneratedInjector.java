/*
 * Declares a fragment-component entry point whose one method lets Hilt inject a
 * RegisterMailFragment's dependencies once the fragment is attached.
 */
package app.whoo.ui.top.register.mail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegisterMailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RegisterMailFragment_GeneratedInjector {
  void injectRegisterMailFragment(RegisterMailFragment registerMailFragment);
}
