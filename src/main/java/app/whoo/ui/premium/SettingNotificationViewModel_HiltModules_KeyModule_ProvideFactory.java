/*
 * Dagger factory for SettingNotificationViewModel's KeyModule boolean. create() returns the single
 * InstanceHolder instance, and get() delegates through provide() to KeyModule.provide(), so it
 * always yields true.
 */
package app.whoo.ui.premium;

import dagger.internal.Factory;

public final class SettingNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingNotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingNotificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SettingNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
