package app.whoo.ui.my_page.settings.logout;

/**
 * Hilt's component implements this to populate LogoutFragment's injected fields.
 */
public interface LogoutFragment_GeneratedInjector {
  void injectLogoutFragment(LogoutFragment logoutFragment);
}
