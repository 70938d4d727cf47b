/*
 * Declares a Hilt entry point in the fragment component. The component implements its one method
 * to fill the injected fields of a SettingAboutDetailFragment.
 */
package app.whoo.ui.setting.about.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingAboutDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingAboutDetailFragment_GeneratedInjector {
  void injectSettingAboutDetailFragment(SettingAboutDetailFragment settingAboutDetailFragment);
}
