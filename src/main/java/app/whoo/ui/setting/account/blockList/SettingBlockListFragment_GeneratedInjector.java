package app.whoo.ui.setting.account.blockList;

/**
 * Entry point the component uses to fill the injected fields of a SettingBlockListFragment.
 */
public interface SettingBlockListFragment_GeneratedInjector {
  void injectSettingBlockListFragment(SettingBlockListFragment settingBlockListFragment);
}
