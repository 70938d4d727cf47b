/*
 * Dagger factory for the KeyModule boolean. create() returns one shared instance, made when
 * InstanceHolder is first loaded. get() calls provide(), which forwards to KeyModule.provide(), so
 * its result is always true, boxed to Boolean.
 */
package app.whoo.ui.premium;

import dagger.internal.Factory;

public final class MonitoringSpotListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MonitoringSpotListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MonitoringSpotListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MonitoringSpotListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MonitoringSpotListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
