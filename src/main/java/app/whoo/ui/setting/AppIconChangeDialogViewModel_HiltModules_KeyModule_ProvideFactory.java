/*
 * Wraps KeyModule's constant true as a Factory of Boolean, with get and provide both forwarding to
 * KeyModule.provide. create returns a single shared instance, which the nested holder class
 * creates once on first access through class initialization.
 */
package app.whoo.ui.setting;

import dagger.internal.Factory;

public final class AppIconChangeDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppIconChangeDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppIconChangeDialogViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AppIconChangeDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppIconChangeDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
