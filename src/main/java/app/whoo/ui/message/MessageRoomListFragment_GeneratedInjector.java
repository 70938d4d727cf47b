/*
 * Declares the entry point installed in FragmentComponent through which MessageRoomListFragment
 * has its fields injected.
 */
package app.whoo.ui.message;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MessageRoomListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MessageRoomListFragment_GeneratedInjector {
  /**
   * The component implements this method, and calling it runs the fragment's members injection.
   */
  void injectMessageRoomListFragment(MessageRoomListFragment messageRoomListFragment);
}
