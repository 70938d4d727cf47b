/*
 * Declares the Hilt entry point in the fragment component whose method injects a PopsFragment's
 * fields.
 */
package app.whoo.ui.mypage.pops;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PopsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PopsFragment_GeneratedInjector {
  void injectPopsFragment(PopsFragment popsFragment);
}
