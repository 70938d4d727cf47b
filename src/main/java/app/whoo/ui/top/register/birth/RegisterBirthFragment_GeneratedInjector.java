/*
 * Declares the entry point, installed in Hilt's fragment component, through which that component
 * injects the fields of a RegisterBirthFragment.
 */
package app.whoo.ui.top.register.birth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegisterBirthFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RegisterBirthFragment_GeneratedInjector {
  void injectRegisterBirthFragment(RegisterBirthFragment registerBirthFragment);
}
