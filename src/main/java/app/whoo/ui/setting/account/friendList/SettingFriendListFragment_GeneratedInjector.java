/*
 * Declares the entry point Hilt installs in the fragment component so that component can fill the
 * injected fields of a SettingFriendListFragment instance.
 */
package app.whoo.ui.setting.account.friendList;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingFriendListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingFriendListFragment_GeneratedInjector {
  void injectSettingFriendListFragment(SettingFriendListFragment settingFriendListFragment);
}
