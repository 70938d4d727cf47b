/*
 * Factory for the WhatsUpHistoryViewModel key-set entry: get() wraps the true from
 * KeyModule.provide as a Boolean, and create() always returns the single lazily built instance.
 */
package app.whoo.ui.premium;

import dagger.internal.Factory;

public final class WhatsUpHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WhatsUpHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WhatsUpHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only on the first create(), so INSTANCE is built once.
   */
  private static final class InstanceHolder {
    private static final WhatsUpHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WhatsUpHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
