package app.whoo.ui.my_page.maintenance;

public interface MaintenanceFragment_GeneratedInjector {
  /**
   * Hilt injects MaintenanceFragment's members through this method.
   */
  void injectMaintenanceFragment(MaintenanceFragment maintenanceFragment);
}
