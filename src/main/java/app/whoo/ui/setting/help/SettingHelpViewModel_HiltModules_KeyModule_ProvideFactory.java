/*
 * Wraps KeyModule.provide as a Factory<Boolean>. create returns one shared instance rather than a
 * new factory per call.
 */
package app.whoo.ui.setting.help;

import dagger.internal.Factory;

public final class SettingHelpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingHelpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingHelpViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building INSTANCE until create first touches it, using the JVM's
   * lazy, thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final SettingHelpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingHelpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
