/*
 * Declares the Hilt entry point, installed in the fragment component, that receives a
 * GradientMessageDialogFragment.
 */
package app.whoo.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GradientMessageDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GradientMessageDialogFragment_GeneratedInjector {
  /**
   * Calling this fills in the fragment's injectable fields from the fragment component's bindings.
   */
  void injectGradientMessageDialogFragment(
      GradientMessageDialogFragment gradientMessageDialogFragment);
}
