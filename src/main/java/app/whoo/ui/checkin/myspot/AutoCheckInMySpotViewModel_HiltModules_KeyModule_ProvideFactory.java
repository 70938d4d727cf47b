/*
 * Supplies the KeyModule's constant true as a Dagger Factory of Boolean; get boxes the result of
 * provide, which delegates to the module.
 */
package app.whoo.ui.checkin.myspot;

import dagger.internal.Factory;

public final class AutoCheckInMySpotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AutoCheckInMySpotViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AutoCheckInMySpotViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single stateless instance is created through class initialisation on the
   * first call to create.
   */
  private static final class InstanceHolder {
    private static final AutoCheckInMySpotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoCheckInMySpotViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
