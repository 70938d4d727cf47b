package app.whoo.ui.setting;

/**
 * SettingsFragment receives its injected members through this method.
 */
public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
