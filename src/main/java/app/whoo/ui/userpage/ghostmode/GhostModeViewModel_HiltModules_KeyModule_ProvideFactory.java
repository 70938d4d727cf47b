/*
 * Exposes KeyModule.provide as a Factory of Boolean; get boxes its result, which is always true.
 */
package app.whoo.ui.userpage.ghostmode;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GhostModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns one shared instance, since the factory keeps no state; the holder class creates it on
  // first access.
  public static GhostModeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GhostModeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final GhostModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GhostModeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
