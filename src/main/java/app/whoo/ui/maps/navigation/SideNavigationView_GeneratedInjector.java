/*
 * Declares the Hilt entry point installed in the view component, through which that component
 * injects the fields of a SideNavigationView.
 */
package app.whoo.ui.maps.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SideNavigationView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SideNavigationView_GeneratedInjector {
  void injectSideNavigationView(SideNavigationView view);
}
