/*
 * Declares the hook that Hilt's FragmentComponent implements so that ZenlyMigrationFragment's
 * injected fields can be filled from that component's bindings.
 */
package app.whoo.ui.setting.zenly.migration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ZenlyMigrationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ZenlyMigrationFragment_GeneratedInjector {
  /**
   * The component implements this method, and each call injects the fields of the fragment passed
   * in.
   */
  void injectZenlyMigrationFragment(ZenlyMigrationFragment zenlyMigrationFragment);
}
