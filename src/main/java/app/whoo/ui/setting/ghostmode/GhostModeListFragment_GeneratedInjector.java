/*
 * Declares the Hilt entry point installed in FragmentComponent. The fragment-scoped component uses
 * it to fill GhostModeListFragment's injectable fields through injectGhostModeListFragment.
 */
package app.whoo.ui.setting.ghostmode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GhostModeListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GhostModeListFragment_GeneratedInjector {
  void injectGhostModeListFragment(GhostModeListFragment ghostModeListFragment);
}
