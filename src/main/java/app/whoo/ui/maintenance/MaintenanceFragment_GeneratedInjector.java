package app.whoo.ui.maintenance;

/**
 * Entry point that a component implements to fill the fields of one MaintenanceFragment.
 */
public interface MaintenanceFragment_GeneratedInjector {
  void injectMaintenanceFragment(MaintenanceFragment maintenanceFragment);
}
