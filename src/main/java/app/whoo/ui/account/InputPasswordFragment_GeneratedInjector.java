/*
 * Hilt entry point installed in FragmentComponent; calling its method has that component fill the
 * injected fields of an InputPasswordFragment.
 */
package app.whoo.ui.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InputPasswordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InputPasswordFragment_GeneratedInjector {
  void injectInputPasswordFragment(InputPasswordFragment inputPasswordFragment);
}
