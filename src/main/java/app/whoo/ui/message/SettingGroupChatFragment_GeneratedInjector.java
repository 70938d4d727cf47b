/*
 * Declares the entry point installed in FragmentComponent through which SettingGroupChatFragment
 * has its fields injected.
 */
package app.whoo.ui.message;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingGroupChatFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingGroupChatFragment_GeneratedInjector {
  /**
   * The component provides the implementation, and calling it runs the fragment's members
   * injection.
   */
  void injectSettingGroupChatFragment(SettingGroupChatFragment settingGroupChatFragment);
}
