/*
 * Exposes KeyModule's key-set entry to Dagger as a Factory of Boolean. get() boxes the result of
 * provide(), which forwards to KeyModule.provide() and so is always true; create() returns one
 * shared instance held in a lazily loaded holder class.
 */
package app.whoo.ui.checkin.save;

import dagger.internal.Factory;

@SuppressWarnings({
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CheckInSavedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckInSavedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckInSavedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CheckInSavedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckInSavedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
