/*
 * Declares a Hilt entry point installed in the FragmentComponent, used to inject the fields of an
 * ApplyingOnHoldFriendsListFragment.
 */
package app.whoo.ui.addfriend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ApplyingOnHoldFriendsListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ApplyingOnHoldFriendsListFragment_GeneratedInjector {
  void injectApplyingOnHoldFriendsListFragment(
      ApplyingOnHoldFriendsListFragment applyingOnHoldFriendsListFragment);
}
