/*
 * Declares the Hilt entry point in the fragment component through which a SettingDeleteFragment
 * receives its injected fields, tied to that fragment class by the originating element.
 */
package app.whoo.ui.setting.help.delete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingDeleteFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingDeleteFragment_GeneratedInjector {
  void injectSettingDeleteFragment(SettingDeleteFragment settingDeleteFragment);
}
