/*
 * Hilt entry point on FragmentComponent. A RequestFriendFragment passes itself to
 * injectRequestFriendFragment so the component can fill its injected fields.
 */
package app.whoo.ui.addfriend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestFriendFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RequestFriendFragment_GeneratedInjector {
  void injectRequestFriendFragment(RequestFriendFragment RequestFriendFragment);
}
