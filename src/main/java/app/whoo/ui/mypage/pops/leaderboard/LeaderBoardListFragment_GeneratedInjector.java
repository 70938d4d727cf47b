package app.whoo.ui.mypage.pops.leaderboard;

/**
 * Hilt's component implements this to fill a LeaderBoardListFragment's injected fields.
 */
public interface LeaderBoardListFragment_GeneratedInjector {
  void injectLeaderBoardListFragment(LeaderBoardListFragment leaderBoardListFragment);
}
