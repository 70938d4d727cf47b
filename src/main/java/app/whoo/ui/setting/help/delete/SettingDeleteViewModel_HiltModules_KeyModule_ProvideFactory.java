/*
 * Wraps KeyModule.provide() as a Dagger factory. get() boxes the constant true, and create() hands
 * back a single shared instance, because the factory holds no state.
 */
package app.whoo.ui.setting.help.delete;

import dagger.internal.Factory;

public final class SettingDeleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingDeleteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingDeleteViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created the first time the holder class is touched, and the JVM's class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final SettingDeleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingDeleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
