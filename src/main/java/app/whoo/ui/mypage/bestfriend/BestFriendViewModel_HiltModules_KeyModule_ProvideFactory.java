/*
 * Supplies KeyModule's boolean for BestFriendViewModel to the dependency graph. get boxes the
 * result of provide, which forwards to KeyModule.provide, and create returns the single instance
 * built on first use in InstanceHolder.
 */
package app.whoo.ui.mypage.bestfriend;

import dagger.internal.Factory;

public final class BestFriendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BestFriendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BestFriendViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BestFriendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BestFriendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
