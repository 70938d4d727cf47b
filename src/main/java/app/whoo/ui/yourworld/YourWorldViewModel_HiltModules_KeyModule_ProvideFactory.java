/*
 * Presents the KeyModule key-set entry as a Factory<Boolean>, with a single lazily created shared
 * instance.
 */
package app.whoo.ui.yourworld;

import dagger.internal.Factory;

public final class YourWorldViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YourWorldViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YourWorldViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when create() first loads this holder, and JVM class initialization does
   * that exactly once.
   */
  private static final class InstanceHolder {
    private static final YourWorldViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YourWorldViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
