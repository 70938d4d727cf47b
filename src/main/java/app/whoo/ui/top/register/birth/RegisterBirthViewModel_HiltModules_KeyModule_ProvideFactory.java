/*
 * Supplies the key-set marker by delegating to KeyModule.provide, which always returns true.
 */
package app.whoo.ui.top.register.birth;

import dagger.internal.Factory;

public final class RegisterBirthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegisterBirthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegisterBirthViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single stateless instance until create first runs.
   */
  private static final class InstanceHolder {
    private static final RegisterBirthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterBirthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
