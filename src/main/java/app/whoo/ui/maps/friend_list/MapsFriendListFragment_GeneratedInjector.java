package app.whoo.ui.maps.friend_list;

/**
 * Hilt entry point that injects the fields of a MapsFriendListFragment.
 */
public interface MapsFriendListFragment_GeneratedInjector {
  void injectMapsFriendListFragment(MapsFriendListFragment mapsFriendListFragment);
}
