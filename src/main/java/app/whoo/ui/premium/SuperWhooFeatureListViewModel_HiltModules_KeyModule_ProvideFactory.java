/*
 * Dagger factory for the key-set entry of SuperWhooFeatureListViewModel: get() boxes the constant
 * true from KeyModule.provide, and create() hands out one shared instance.
 */
package app.whoo.ui.premium;

import dagger.internal.Factory;

public final class SuperWhooFeatureListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SuperWhooFeatureListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SuperWhooFeatureListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, so it is built lazily
   * and once.
   */
  private static final class InstanceHolder {
    private static final SuperWhooFeatureListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuperWhooFeatureListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
