/*
 * Dagger factory for KeyModule's map entry. Both get() and the static provide() delegate to
 * KeyModule.provide(), so every call yields true.
 */
package app.whoo.ui.addfriend;

import dagger.internal.Factory;

public final class OnHoldViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnHoldViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnHoldViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder is initialised only when create() first reads INSTANCE. From then on every
   * create() call returns that same object.
   */
  private static final class InstanceHolder {
    private static final OnHoldViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnHoldViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
