/*
 * Provides the key-set marker for MainActivityViewModel as a Dagger Factory, returning the
 * constant true from KeyModule.provide. One shared instance is created lazily on the first create
 * call through a holder class.
 */
package app.whoo.ui;

import dagger.internal.Factory;

public final class MainActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainActivityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is loaded only when create first reads INSTANCE, which gives lazy, thread-safe
   * initialization through JVM class loading.
   */
  private static final class InstanceHolder {
    private static final MainActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
