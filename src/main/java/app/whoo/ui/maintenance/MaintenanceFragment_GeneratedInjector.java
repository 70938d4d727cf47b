/*
 * Declares the Hilt entry point, installed in the fragment component, for a MaintenanceFragment.
 */
package app.whoo.ui.maintenance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MaintenanceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MaintenanceFragment_GeneratedInjector {
  /**
   * Calling this fills in the fragment's injectable fields.
   */
  void injectMaintenanceFragment(MaintenanceFragment maintenanceFragment);
}
