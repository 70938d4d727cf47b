/*
 * Hilt entry point installed in FragmentComponent; its single method lets that component inject
 * the members of an InputLoginPasswordFragment.
 */
package app.whoo.ui.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InputLoginPasswordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InputLoginPasswordFragment_GeneratedInjector {
  void injectInputLoginPasswordFragment(InputLoginPasswordFragment inputLoginPasswordFragment);
}
