/*
 * Supplies SettingAboutViewModel's key-set entry as a Factory<Boolean> by delegating to
 * KeyModule.provide. The factory holds no state, so create always returns one shared instance.
 */
package app.whoo.ui.setting.about;

import dagger.internal.Factory;

public final class SettingAboutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingAboutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingAboutViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches this class, and class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final SettingAboutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingAboutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
