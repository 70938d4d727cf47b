/*
 * Declares the Hilt entry point installed in the fragment component, whose single method writes
 * the injectable fields into a BestFriendFragment instance.
 */
package app.whoo.ui.mypage.bestfriend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BestFriendFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BestFriendFragment_GeneratedInjector {
  void injectBestFriendFragment(BestFriendFragment bestFriendFragment);
}
