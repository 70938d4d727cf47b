/*
 * Declares a Hilt entry point in the fragment component. The component implements its single
 * method to fill a SettingAboutFragment's injected fields.
 */
package app.whoo.ui.setting.about;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingAboutFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingAboutFragment_GeneratedInjector {
  void injectSettingAboutFragment(SettingAboutFragment settingAboutFragment);
}
