package app.whoo.ui.maps.navigation;

/**
 * The Hilt component implements this to fill MainNavigationView's injected fields.
 */
public interface MainNavigationView_GeneratedInjector {
  void injectMainNavigationView(MainNavigationView view);
}
