/*
 * Entry-point interface in the fragment component through which Hilt member-injects a
 * PermissionAlwaysFragment.
 */
package app.whoo.ui.top.permission.always;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PermissionAlwaysFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PermissionAlwaysFragment_GeneratedInjector {
    /**
     * The component's implementation of this method fills the fragment's injected fields from the
     * component's bindings.
     */
    void injectPermissionAlwaysFragment(PermissionAlwaysFragment permissionAlwaysFragment);
}
