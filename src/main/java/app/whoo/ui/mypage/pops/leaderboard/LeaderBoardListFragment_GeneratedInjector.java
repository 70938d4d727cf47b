/*
 * Declares the Hilt entry point in the fragment component whose single method injects the fields
 * of a LeaderBoardListFragment.
 */
package app.whoo.ui.mypage.pops.leaderboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LeaderBoardListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LeaderBoardListFragment_GeneratedInjector {
  void injectLeaderBoardListFragment(LeaderBoardListFragment leaderBoardListFragment);
}
