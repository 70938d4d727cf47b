package app.whoo.ui.maps.friend.recommend;

/**
 * Hilt's component implements this and calls it to fill the fragment's injected fields once the
 * fragment exists.
 */
public interface RecommendedFriendListFragment_GeneratedInjector {
  void injectRecommendedFriendListFragment(RecommendedFriendListFragment recommendedFriendListFragment);
}
