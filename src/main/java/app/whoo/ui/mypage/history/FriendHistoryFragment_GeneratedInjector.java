/*
 * Declares the Hilt entry point in the fragment component that exposes a method filling the
 * injected fields of a FriendHistoryFragment.
 */
package app.whoo.ui.mypage.history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FriendHistoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FriendHistoryFragment_GeneratedInjector {
  void injectFriendHistoryFragment(FriendHistoryFragment friendHistoryFragment);
}
