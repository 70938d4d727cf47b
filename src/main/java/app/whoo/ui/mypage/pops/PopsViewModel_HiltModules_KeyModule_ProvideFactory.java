/*
 * Gives Dagger KeyModule's boolean: get and provide both delegate to KeyModule.provide, and create
 * returns one shared instance since the factory has no state.
 */
package app.whoo.ui.mypage.pops;

import dagger.internal.Factory;

public final class PopsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PopsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PopsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates that instance on first use of create, through class initialization.
   */
  private static final class InstanceHolder {
    private static final PopsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PopsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
