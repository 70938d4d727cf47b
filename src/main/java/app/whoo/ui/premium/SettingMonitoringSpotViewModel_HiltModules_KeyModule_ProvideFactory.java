/*
 * Dagger factory for the KeyModule boolean of SettingMonitoringSpotViewModel. create() hands out
 * one shared instance from InstanceHolder, and get() returns provide(), which forwards to
 * KeyModule.provide() and so always yields true.
 */
package app.whoo.ui.premium;

import dagger.internal.Factory;

public final class SettingMonitoringSpotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingMonitoringSpotViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingMonitoringSpotViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SettingMonitoringSpotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingMonitoringSpotViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
