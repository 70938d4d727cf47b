/*
 * Hilt entry point installed in FragmentComponent; its one method asks that component to populate
 * the injected members of a LauncherFragment.
 */
package app.whoo.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LauncherFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LauncherFragment_GeneratedInjector {
  void injectLauncherFragment(LauncherFragment launcherFragment);
}
