/*
 * Declares the entry point Hilt installs in the fragment component so that component can fill the
 * injected fields of a SettingBlockListFragment instance.
 */
package app.whoo.ui.setting.account.blockList;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingBlockListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingBlockListFragment_GeneratedInjector {
  void injectSettingBlockListFragment(SettingBlockListFragment settingBlockListFragment);
}
