/*
 * Exposes the KeyModule key-set entry as a Factory<Boolean>. A single shared instance is held in a
 * lazily loaded holder class.
 */
package app.whoo.ui.version_control;

import dagger.internal.Factory;

public final class ForceUpdateFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForceUpdateFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForceUpdateFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays creating INSTANCE until create() first touches it. JVM class
   * initialization makes sure that creation happens once.
   */
  private static final class InstanceHolder {
    private static final ForceUpdateFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForceUpdateFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
