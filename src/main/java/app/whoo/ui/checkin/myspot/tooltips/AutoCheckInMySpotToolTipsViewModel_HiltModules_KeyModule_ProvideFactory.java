/*
 * Wraps KeyModule.provide, which always returns true, as a Dagger Factory of Boolean, so the key
 * set entry for the tooltips view model can be requested like any other binding.
 */
package app.whoo.ui.checkin.myspot.tooltips;

import dagger.internal.Factory;

public final class AutoCheckInMySpotToolTipsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AutoCheckInMySpotToolTipsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AutoCheckInMySpotToolTipsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the stateless singleton until create first runs.
   */
  private static final class InstanceHolder {
    private static final AutoCheckInMySpotToolTipsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoCheckInMySpotToolTipsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
