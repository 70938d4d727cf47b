package app.whoo.ui.top.permission.always;

/**
 * Contract the component implements to fill the injected fields of a PermissionAlwaysFragment.
 */
public interface PermissionAlwaysFragment_GeneratedInjector {
    void injectPermissionAlwaysFragment(PermissionAlwaysFragment permissionAlwaysFragment);
}
