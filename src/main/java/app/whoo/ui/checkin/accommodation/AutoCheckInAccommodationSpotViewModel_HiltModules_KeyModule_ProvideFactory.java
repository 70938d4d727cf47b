/*
 * Supplies the key-set flag for AutoCheckInAccommodationSpotViewModel as a Dagger factory,
 * delegating to the KeyModule's provide method, which returns true.
 */
package app.whoo.ui.checkin.accommodation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoCheckInAccommodationSpotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AutoCheckInAccommodationSpotViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AutoCheckInAccommodationSpotViewModel_HiltModules.KeyModule.provide();
  }

  // Holds the one shared factory; the JVM creates it on the first create call, when this nested
  // class is initialized, with no locking needed here.
  private static final class InstanceHolder {
    private static final AutoCheckInAccommodationSpotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoCheckInAccommodationSpotViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
