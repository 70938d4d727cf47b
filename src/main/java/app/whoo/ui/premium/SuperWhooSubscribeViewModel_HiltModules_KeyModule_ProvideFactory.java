/*
 * Dagger factory for the SuperWhooSubscribeViewModel key-set entry: get() boxes the true from
 * KeyModule.provide, and every create() call returns the one holder instance.
 */
package app.whoo.ui.premium;

import dagger.internal.Factory;

public final class SuperWhooSubscribeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SuperWhooSubscribeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SuperWhooSubscribeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final SuperWhooSubscribeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuperWhooSubscribeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
