package app.whoo.ui.addfriend;

/**
 * Entry point used to fill SearchFriendFragment's injected fields.
 */
public interface SearchFriendFragment_GeneratedInjector {
  void injectSearchFriendFragment(SearchFriendFragment SearchFriendFragment);
}
