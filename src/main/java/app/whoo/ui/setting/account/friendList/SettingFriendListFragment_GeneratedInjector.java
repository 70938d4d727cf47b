package app.whoo.ui.setting.account.friendList;

/**
 * Entry point the component uses to fill the injected fields of a SettingFriendListFragment.
 */
public interface SettingFriendListFragment_GeneratedInjector {
  void injectSettingFriendListFragment(SettingFriendListFragment settingFriendListFragment);
}
