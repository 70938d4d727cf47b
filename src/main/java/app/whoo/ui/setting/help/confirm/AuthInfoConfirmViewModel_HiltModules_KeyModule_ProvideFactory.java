/*
 * Exposes KeyModule.provide() as a Dagger factory. get() boxes the constant true, and create()
 * returns one shared instance, since the factory holds no state.
 */
package app.whoo.ui.setting.help.confirm;

import dagger.internal.Factory;

public final class AuthInfoConfirmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AuthInfoConfirmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AuthInfoConfirmViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first access to INSTANCE, and the JVM's class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AuthInfoConfirmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthInfoConfirmViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
