package app.whoo.ui.setting.about.detail;

public interface SettingAboutDetailFragment_GeneratedInjector {
  /**
   * Injection entry point for SettingAboutDetailFragment; the owning component implements it.
   */
  void injectSettingAboutDetailFragment(SettingAboutDetailFragment settingAboutDetailFragment);
}
