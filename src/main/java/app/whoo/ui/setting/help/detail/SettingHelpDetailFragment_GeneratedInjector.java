package app.whoo.ui.setting.help.detail;

/**
 * Implemented by the component that fills the injected fields of SettingHelpDetailFragment.
 */
public interface SettingHelpDetailFragment_GeneratedInjector {
  void injectSettingHelpDetailFragment(SettingHelpDetailFragment settingHelpDetailFragment);
}
