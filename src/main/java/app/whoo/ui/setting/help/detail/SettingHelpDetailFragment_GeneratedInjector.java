/*
 * Declares the Hilt entry point, installed in the fragment component, that the component uses to
 * inject a SettingHelpDetailFragment's fields, tied to that fragment by the originating element.
 */
package app.whoo.ui.setting.help.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingHelpDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingHelpDetailFragment_GeneratedInjector {
  void injectSettingHelpDetailFragment(SettingHelpDetailFragment settingHelpDetailFragment);
}
