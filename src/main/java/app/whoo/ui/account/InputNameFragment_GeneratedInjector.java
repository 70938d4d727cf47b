/*
 * Hilt entry point installed in FragmentComponent; its one method asks that component to populate
 * an InputNameFragment's injected members.
 */
package app.whoo.ui.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InputNameFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InputNameFragment_GeneratedInjector {
  void injectInputNameFragment(InputNameFragment inputNameFragment);
}
