package app.whoo.ui.setting.help;

/**
 * Hilt entry point that fills the injected fields of a SettingHelpFragment instance.
 */
public interface SettingHelpFragment_GeneratedInjector {
  void injectSettingHelpFragment(SettingHelpFragment settingHelpFragment);
}
