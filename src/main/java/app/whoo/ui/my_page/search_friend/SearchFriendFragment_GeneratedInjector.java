/*
 * Hilt entry point installed in the fragment component, whose implementation of
 * injectSearchFriendFragment fills SearchFriendFragment's injected fields when called with that
 * fragment.
 */
package app.whoo.ui.my_page.search_friend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchFriendFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchFriendFragment_GeneratedInjector {
  void injectSearchFriendFragment(SearchFriendFragment searchFriendFragment);
}
