/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * fills the injected fields of a RegisterWhooIdFragment.
 */
package app.whoo.ui.top.register.whooId;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegisterWhooIdFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RegisterWhooIdFragment_GeneratedInjector {
  /**
   * Populates the given fragment's injected fields from fragment-component bindings.
   */
  void injectRegisterWhooIdFragment(RegisterWhooIdFragment registerWhooIdFragment);
}
