/*
 * Declares the Hilt entry point in the fragment component whose single method injects the fields
 * of a PopsBackgroundFragment.
 */
package app.whoo.ui.mypage.pops;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PopsBackgroundFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PopsBackgroundFragment_GeneratedInjector {
  void injectPopsBackgroundFragment(PopsBackgroundFragment popsBackgroundFragment);
}
