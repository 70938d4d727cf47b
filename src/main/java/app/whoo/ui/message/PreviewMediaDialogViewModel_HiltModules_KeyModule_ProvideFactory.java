/*
 * Wraps KeyModule.provide in a Dagger Factory of Boolean, handing out one shared instance that is
 * created on first request.
 */
package app.whoo.ui.message;

import dagger.internal.Factory;

public final class PreviewMediaDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PreviewMediaDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single holder instance on every call, so no factory is allocated per request.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PreviewMediaDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder once, when create() first reads INSTANCE, which keeps creation
   * lazy and single.
   */
  private static final class InstanceHolder {
    private static final PreviewMediaDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreviewMediaDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
