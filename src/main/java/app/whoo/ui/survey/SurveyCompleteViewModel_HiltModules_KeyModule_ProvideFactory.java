/*
 * Dagger factory for KeyModule.provide. It holds no state, so create always returns one shared
 * instance, and get just boxes the true that the module returns.
 */
package app.whoo.ui.survey;

import dagger.internal.Factory;

public final class SurveyCompleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SurveyCompleteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SurveyCompleteViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single instance is built the first time create touches this class.
   */
  private static final class InstanceHolder {
    private static final SurveyCompleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SurveyCompleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
