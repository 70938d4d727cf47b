/*
 * Entry-point interface in the fragment component through which Hilt member-injects a
 * PermissionBackgroundFragment.
 */
package app.whoo.ui.top.permission.background;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PermissionBackgroundFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PermissionBackgroundFragment_GeneratedInjector {
    /**
     * The component implements this method to fill the fragment's injected fields from the
     * component's bindings.
     */
    void injectPermissionBackgroundFragment(PermissionBackgroundFragment permissionBackgroundFragment);
}
