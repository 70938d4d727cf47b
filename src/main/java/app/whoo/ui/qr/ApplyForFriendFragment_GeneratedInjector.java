/*
 * Declares the Hilt entry point on the fragment component through which an ApplyForFriendFragment
 * gets its members injected.
 */
package app.whoo.ui.qr;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ApplyForFriendFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ApplyForFriendFragment_GeneratedInjector {
  void injectApplyForFriendFragment(ApplyForFriendFragment applyForFriendFragment);
}
