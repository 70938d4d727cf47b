/*
 * Hilt entry point, installed in FragmentComponent, through which that component injects the
 * dependencies of a MapsFriendListFragment; OriginatingElement ties it to that fragment class.
 */
package app.whoo.ui.maps.friend_list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapsFriendListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MapsFriendListFragment_GeneratedInjector {
  void injectMapsFriendListFragment(MapsFriendListFragment mapsFriendListFragment);
}
