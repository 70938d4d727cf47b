/*
 * Exposes KeyModule's constant true as a Factory of Boolean. get and provide both forward to
 * KeyModule.provide. create always returns one shared instance, which the nested holder class
 * builds once, the first time create touches it, through class initialization.
 */
package app.whoo.ui.search;

import dagger.internal.Factory;

public final class PlaceDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlaceDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlaceDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PlaceDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaceDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
