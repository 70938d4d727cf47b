/*
 * Dagger factory for KeyModule.provide. It holds no state, so create always returns one shared
 * instance, and get boxes the true that the module returns.
 */
package app.whoo.ui.top;

import dagger.internal.Factory;

public final class TopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TopViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single instance is built the first time create touches this class.
   */
  private static final class InstanceHolder {
    private static final TopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
