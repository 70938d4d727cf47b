/*
 * Declares the Hilt entry point on the fragment component that injects the members of a
 * FriendQrMenuFragment.
 */
package app.whoo.ui.qr;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FriendQrMenuFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FriendQrMenuFragment_GeneratedInjector {
  void injectFriendQrMenuFragment(FriendQrMenuFragment friendQrMenuFragment);
}
