/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * RoomMessageFragment instance has its dependencies injected.
 */
package app.whoo.ui.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RoomMessageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RoomMessageFragment_GeneratedInjector {
  void injectRoomMessageFragment(RoomMessageFragment roomMessageFragment);
}
