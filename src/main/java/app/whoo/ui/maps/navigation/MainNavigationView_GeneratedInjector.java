/*
 * Declares the Hilt entry point installed in the view component, through which that component
 * injects the fields of a MainNavigationView.
 */
package app.whoo.ui.maps.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainNavigationView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface MainNavigationView_GeneratedInjector {
  void injectMainNavigationView(MainNavigationView view);
}
