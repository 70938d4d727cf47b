/*
 * Declares the Hilt entry point, installed in the fragment component, for a FriendGroupFragment.
 */
package app.whoo.ui.friendgroup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FriendGroupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FriendGroupFragment_GeneratedInjector {
  /**
   * Calling this fills in the fragment's injectable fields.
   */
  void injectFriendGroupFragment(FriendGroupFragment friendGroupFragment);
}
