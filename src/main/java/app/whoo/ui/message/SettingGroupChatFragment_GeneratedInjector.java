package app.whoo.ui.message;

/**
 * Entry point through which a SettingGroupChatFragment receives its injected fields.
 */
public interface SettingGroupChatFragment_GeneratedInjector {
  void injectSettingGroupChatFragment(SettingGroupChatFragment settingGroupChatFragment);
}
