/*
 * Presents KeyModule.provide() as a Dagger factory. get() boxes the constant true, and create()
 * returns one shared instance, because the factory keeps no state.
 */
package app.whoo.ui.setting.help.detail;

import dagger.internal.Factory;

public final class SettingHelpDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingHelpDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingHelpDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on first access to the holder class, and the JVM's class initialization
   * makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final SettingHelpDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingHelpDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
