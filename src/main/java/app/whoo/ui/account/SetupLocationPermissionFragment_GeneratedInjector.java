package app.whoo.ui.account;

/**
 * Hilt calls this to fill the location fragment's injected fields.
 */
public interface SetupLocationPermissionFragment_GeneratedInjector {
  void injectSetupLocationPermissionFragment(
      SetupLocationPermissionFragment setupLocationPermissionFragment);
}
