package app.whoo.ui.setting.about;

/**
 * Injection entry point for SettingAboutFragment; the owning component implements it.
 */
public interface SettingAboutFragment_GeneratedInjector {
  void injectSettingAboutFragment(SettingAboutFragment settingAboutFragment);
}
