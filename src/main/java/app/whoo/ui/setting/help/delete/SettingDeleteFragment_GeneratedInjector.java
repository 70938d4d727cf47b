package app.whoo.ui.setting.help.delete;

/**
 * Implemented by the component that fills the injected fields of SettingDeleteFragment.
 */
public interface SettingDeleteFragment_GeneratedInjector {
  void injectSettingDeleteFragment(SettingDeleteFragment settingDeleteFragment);
}
