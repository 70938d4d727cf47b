package app.whoo.ui.maps.navigation;

/**
 * The Hilt component implements this to fill SideNavigationView's injected fields.
 */
public interface SideNavigationView_GeneratedInjector {
  void injectSideNavigationView(SideNavigationView view);
}
