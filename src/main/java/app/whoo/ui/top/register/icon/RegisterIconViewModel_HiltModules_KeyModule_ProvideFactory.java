/*
 * Supplies the key-set marker by delegating to KeyModule.provide, which always returns true.
 */
package app.whoo.ui.top.register.icon;

import dagger.internal.Factory;

public final class RegisterIconViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegisterIconViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegisterIconViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single stateless instance until create first runs.
   */
  private static final class InstanceHolder {
    private static final RegisterIconViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterIconViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
