/*
 * Dagger factory for KeyModule's flag. Both get and provide forward to KeyModule.provide, which
 * returns true, and create hands out one shared instance held by the nested holder class.
 */
package app.whoo.ui.maps.checkin_highlight;

import dagger.internal.Factory;

public final class CheckInHighLightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckInHighLightViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckInHighLightViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initialises INSTANCE the first time create touches this class, with no
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final CheckInHighLightViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckInHighLightViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
