/*
 * Dagger factory for SuperWhooAppealViewModel's KeyModule boolean. create() returns the one
 * instance held by InstanceHolder, and get() forwards through provide() to KeyModule.provide(), so
 * it always returns true.
 */
package app.whoo.ui.premium;

import dagger.internal.Factory;

public final class SuperWhooAppealViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SuperWhooAppealViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SuperWhooAppealViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SuperWhooAppealViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuperWhooAppealViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
