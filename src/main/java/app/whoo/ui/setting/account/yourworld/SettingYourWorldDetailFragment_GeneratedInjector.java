package app.whoo.ui.setting.account.yourworld;

/**
 * Implemented by the component; calling it fills the fragment's injected fields.
 */
public interface SettingYourWorldDetailFragment_GeneratedInjector {
  void injectSettingYourWorldDetailFragment(SettingYourWorldDetailFragment settingYourWorldDetailFragment);
}
