/*
 * Supplies the KeyModule marker value. get() and provide() both forward to KeyModule.provide(),
 * which returns true. create() hands out one shared instance kept in a nested holder class, which
 * the JVM initializes once, on first access.
 */
package app.whoo.ui.setting.help.edit;

import dagger.internal.Factory;

public final class AuthInfoEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AuthInfoEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AuthInfoEditViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AuthInfoEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthInfoEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
