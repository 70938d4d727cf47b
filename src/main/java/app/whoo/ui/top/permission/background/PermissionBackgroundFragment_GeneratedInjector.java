package app.whoo.ui.top.permission.background;

/**
 * Contract the component implements to fill the injected fields of a PermissionBackgroundFragment.
 */
public interface PermissionBackgroundFragment_GeneratedInjector {
    void injectPermissionBackgroundFragment(PermissionBackgroundFragment permissionBackgroundFragment);
}
