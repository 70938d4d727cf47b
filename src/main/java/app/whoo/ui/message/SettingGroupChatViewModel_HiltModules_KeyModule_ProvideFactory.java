/*
 * Exposes the constant from SettingGroupChatViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Factory of Boolean. create() returns one shared instance kept in a holder class, and get() boxes
 * the static provide() result.
 */
package app.whoo.ui.message;

import dagger.internal.Factory;

public final class SettingGroupChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingGroupChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingGroupChatViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the single instance until create() first touches it. JVM
   * class initialization makes that first build happen once even across threads.
   */
  private static final class InstanceHolder {
    private static final SettingGroupChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingGroupChatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
