/*
 * Declares a Hilt entry point in the FragmentComponent that injects the fields of an
 * OnHoldFragment.
 */
package app.whoo.ui.addfriend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnHoldFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OnHoldFragment_GeneratedInjector {
  void injectOnHoldFragment(OnHoldFragment onHoldFragment);
}
