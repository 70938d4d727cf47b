/*
 * Supplies the KeyModule marker boolean to Dagger as a Factory. create always returns one shared
 * instance, kept in a nested holder class so it is built on first use. get and provide both return
 * KeyModule.provide()'s result.
 */
package app.whoo.ui.top.register.whooId;

import dagger.internal.Factory;

public final class RegisterWhooIdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegisterWhooIdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegisterWhooIdViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RegisterWhooIdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterWhooIdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
