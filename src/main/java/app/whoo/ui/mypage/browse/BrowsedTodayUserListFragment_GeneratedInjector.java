package app.whoo.ui.mypage.browse;

/**
 * Entry point a component calls to fill the injected fields of an existing
 * BrowsedTodayUserListFragment.
 */
public interface BrowsedTodayUserListFragment_GeneratedInjector {
  void injectBrowsedTodayUserListFragment(BrowsedTodayUserListFragment browsedTodayUserListFragment);
}
