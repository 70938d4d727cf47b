/*
 * Supplies the key-set marker for IconChangeViewModel by delegating to KeyModule.provide, which
 * returns true.
 */
package app.whoo.ui.setting.account.iconChange;

import dagger.internal.Factory;

public final class IconChangeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IconChangeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IconChangeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder creates the single shared factory the first time create() touches it, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final IconChangeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IconChangeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
