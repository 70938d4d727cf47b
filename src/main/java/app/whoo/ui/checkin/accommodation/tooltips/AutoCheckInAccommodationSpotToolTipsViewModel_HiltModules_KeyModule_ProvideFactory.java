/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, so the key-set entry can be supplied
 * through a provider. The factory has no state, and create() returns one shared instance.
 */
package app.whoo.ui.checkin.accommodation.tooltips;

import dagger.internal.Factory;

public final class AutoCheckInAccommodationSpotToolTipsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result, which is always true, to a Boolean.
    return provide();
  }

  public static AutoCheckInAccommodationSpotToolTipsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module method rather than returning true itself, so the value is defined in
   * one place.
   */
  public static boolean provide() {
    return AutoCheckInAccommodationSpotToolTipsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AutoCheckInAccommodationSpotToolTipsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoCheckInAccommodationSpotToolTipsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
