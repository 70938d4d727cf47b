/*
 * Dagger Factory for the KeyModule marker. create returns a single instance, built on first use by
 * the holder class, and get boxes the true that provide() forwards from KeyModule.
 */
package app.whoo.ui.userpage;

import dagger.internal.Factory;

public final class UserPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserPageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final UserPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
