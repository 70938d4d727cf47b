package app.whoo.ui.my_page.search_friend;

/**
 * Entry point through which the dependency graph fills the injected members of
 * SearchFriendFragment.
 */
public interface SearchFriendFragment_GeneratedInjector {
  void injectSearchFriendFragment(SearchFriendFragment searchFriendFragment);
}
