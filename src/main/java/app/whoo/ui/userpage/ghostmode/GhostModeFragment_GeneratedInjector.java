/*
 * Hilt entry point installed in the FragmentComponent; that component implements
 * injectGhostModeFragment to fill a GhostModeFragment's injected fields.
 */
package app.whoo.ui.userpage.ghostmode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GhostModeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GhostModeFragment_GeneratedInjector {
  void injectGhostModeFragment(GhostModeFragment ghostModeFragment);
}
