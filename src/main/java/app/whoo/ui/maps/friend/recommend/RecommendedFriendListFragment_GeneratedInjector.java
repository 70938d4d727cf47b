/*
 * Declares the Hilt entry point that the fragment component implements, so that a
 * RecommendedFriendListFragment can ask that component to fill its injected fields.
 */
package app.whoo.ui.maps.friend.recommend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecommendedFriendListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecommendedFriendListFragment_GeneratedInjector {
  void injectRecommendedFriendListFragment(RecommendedFriendListFragment recommendedFriendListFragment);
}
