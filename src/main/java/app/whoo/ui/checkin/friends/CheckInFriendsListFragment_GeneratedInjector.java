/*
 * Declares the Hilt entry point, installed in the fragment component, whose implementation fills a
 * CheckInFriendsListFragment's fields when injectCheckInFriendsListFragment is called.
 */
package app.whoo.ui.checkin.friends;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckInFriendsListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckInFriendsListFragment_GeneratedInjector {
  void injectCheckInFriendsListFragment(CheckInFriendsListFragment checkInFriendsListFragment);
}
