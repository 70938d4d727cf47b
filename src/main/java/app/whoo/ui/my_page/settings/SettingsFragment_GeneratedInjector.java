package app.whoo.ui.my_page.settings;

/**
 * Entry point through which the dependency graph fills the injected members of SettingsFragment.
 */
public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
