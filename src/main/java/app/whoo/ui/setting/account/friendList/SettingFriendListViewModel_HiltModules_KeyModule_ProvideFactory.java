/*
 * Supplies the key-set entry for the friend-list view model as a Boolean by delegating to the key
 * module's static provide().
 */
package app.whoo.ui.setting.account.friendList;

import dagger.internal.Factory;

public final class SettingFriendListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingFriendListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingFriendListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the one shared factory until create() first runs, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final SettingFriendListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingFriendListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
