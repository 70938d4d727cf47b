/*
 * Dagger Factory that supplies the view model's key string from KeyModule.provide. create returns
 * one shared instance held in a holder class, and provide passes the value through Dagger's
 * not-null check for provided values.
 */
package app.whoo.ui.maps.friend_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapsFriendListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapsFriendListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MapsFriendListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization creates INSTANCE only when create first reads InstanceHolder.
   */
  private static final class InstanceHolder {
    private static final MapsFriendListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapsFriendListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
