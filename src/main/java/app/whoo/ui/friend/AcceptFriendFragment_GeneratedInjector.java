/*
 * Hilt entry point installed in FragmentComponent; the component implements
 * injectAcceptFriendFragment, and calling it fills the fragment's injected fields.
 */
package app.whoo.ui.friend;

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
