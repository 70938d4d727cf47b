/*
 * Exposes KeyModule.provide as a factory. create returns one shared instance held in
 * InstanceHolder, and get boxes the constant true returned by the module.
 */
package app.whoo.ui.top.register.mail;

import dagger.internal.Factory;

public final class RegisterMailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegisterMailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegisterMailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RegisterMailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterMailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
