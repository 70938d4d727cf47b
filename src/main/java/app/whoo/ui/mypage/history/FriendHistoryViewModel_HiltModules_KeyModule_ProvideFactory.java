/*
 * Supplies KeyModule's boolean to Dagger. get and provide both delegate to KeyModule.provide, and
 * create returns one shared factory because the factory holds no state.
 */
package app.whoo.ui.mypage.history;

import dagger.internal.Factory;

public final class FriendHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FriendHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FriendHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder creates the single instance when create first touches it, through class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final FriendHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FriendHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
