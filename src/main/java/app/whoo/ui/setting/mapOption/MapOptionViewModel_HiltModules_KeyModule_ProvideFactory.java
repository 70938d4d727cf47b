/*
 * Supplies the marker value for MapOptionViewModel's KeyModule: get() and provide() both forward
 * to KeyModule.provide(), which returns true. create() returns a single shared instance kept in a
 * nested holder class that the JVM initializes once, on first access.
 */
package app.whoo.ui.setting.mapOption;

import dagger.internal.Factory;

public final class MapOptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MapOptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MapOptionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MapOptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapOptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
