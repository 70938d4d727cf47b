/*
 * Dagger factory for KeyModule's flag. Both get and provide delegate to KeyModule.provide, which
 * returns true, and create returns a single instance shared through the nested holder class.
 */
package app.whoo.ui.maps.friend.recommend;

import dagger.internal.Factory;

public final class RecommendedFriendListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecommendedFriendListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecommendedFriendListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create first loads this class, and the JVM's class
   * initialisation guards it without locks.
   */
  private static final class InstanceHolder {
    private static final RecommendedFriendListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendedFriendListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
