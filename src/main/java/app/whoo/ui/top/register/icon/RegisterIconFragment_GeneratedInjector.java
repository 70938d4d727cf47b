/*
 * Declares the entry point, installed in Hilt's fragment component, through which that component
 * injects the fields of a RegisterIconFragment.
 */
package app.whoo.ui.top.register.icon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegisterIconFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RegisterIconFragment_GeneratedInjector {
  void injectRegisterIconFragment(RegisterIconFragment registerIconFragment);
}
