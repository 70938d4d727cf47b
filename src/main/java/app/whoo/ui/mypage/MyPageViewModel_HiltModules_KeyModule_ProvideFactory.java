/*
 * Exposes MyPageViewModel's KeyModule.provide() constant as a Dagger Factory of Boolean. create()
 * hands out one shared instance from a holder class.
 */
package app.whoo.ui.mypage;

import dagger.internal.Factory;

public final class MyPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyPageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is built when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final MyPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
