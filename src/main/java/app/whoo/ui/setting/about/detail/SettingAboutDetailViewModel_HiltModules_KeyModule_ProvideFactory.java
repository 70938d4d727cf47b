/*
 * Provides SettingAboutDetailViewModel's key-set entry as a Factory<Boolean> by calling
 * KeyModule.provide. With no fields to hold, one shared instance serves every create call.
 */
package app.whoo.ui.setting.about.detail;

import dagger.internal.Factory;

public final class SettingAboutDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingAboutDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingAboutDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created on the first create call, and JVM class initialization keeps
   * that thread-safe.
   */
  private static final class InstanceHolder {
    private static final SettingAboutDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingAboutDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
