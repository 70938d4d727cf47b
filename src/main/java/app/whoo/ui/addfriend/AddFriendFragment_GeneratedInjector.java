/*
 * Declares a Hilt entry point in the FragmentComponent that the component uses to inject the
 * fields of an AddFriendFragment.
 */
package app.whoo.ui.addfriend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddFriendFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddFriendFragment_GeneratedInjector {
  void injectAddFriendFragment(AddFriendFragment addFriendFragment);
}
