/*
 * Declares a Hilt entry point installed in the FragmentComponent, through which that component
 * fills the injectable fields of an AcceptFriendFragment.
 */
package app.whoo.ui.addfriend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AcceptFriendFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AcceptFriendFragment_GeneratedInjector {
  void injectAcceptFriendFragment(AcceptFriendFragment acceptFriendFragment);
}
