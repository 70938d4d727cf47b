/*
 * Wraps the KeyModule key-set entry in a Factory<Boolean>, backed by one lazily created shared
 * instance.
 */
package app.whoo.ui.whoocolor;

import dagger.internal.Factory;

public final class WhooColorChangeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide() into a Boolean.
    return provide();
  }

  public static WhooColorChangeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WhooColorChangeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final WhooColorChangeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WhooColorChangeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
