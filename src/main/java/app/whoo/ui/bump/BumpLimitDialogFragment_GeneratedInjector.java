/*
 * Declares a Hilt entry point in the fragment component whose one method lets that component fill
 * the injected fields of a BumpLimitDialogFragment instance.
 */
package app.whoo.ui.bump;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BumpLimitDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BumpLimitDialogFragment_GeneratedInjector {
  void injectBumpLimitDialogFragment(BumpLimitDialogFragment bumpLimitDialogFragment);
}
