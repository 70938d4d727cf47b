package app.whoo.ui.mypage.browse;

/**
 * Entry point a component calls to fill the injected fields of an existing BrowsedTodayFragment.
 */
public interface BrowsedTodayFragment_GeneratedInjector {
  void injectBrowsedTodayFragment(BrowsedTodayFragment browsedTodayFragment);
}
