/*
 * Declares the entry point installed in FragmentComponent through which SelectRoomMemberFragment
 * has its fields injected.
 */
package app.whoo.ui.message;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectRoomMemberFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectRoomMemberFragment_GeneratedInjector {
  /**
   * The component implements this, and invoking it runs the fragment's members injection.
   */
  void injectSelectRoomMemberFragment(SelectRoomMemberFragment selectRoomMemberFragment);
}
