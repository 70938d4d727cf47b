/*
 * Declares the Hilt entry point in FragmentComponent. The fragment-scoped component uses it to
 * populate SettingHelpFragment's injectable fields through injectSettingHelpFragment.
 */
package app.whoo.ui.setting.help;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingHelpFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingHelpFragment_GeneratedInjector {
  void injectSettingHelpFragment(SettingHelpFragment settingHelpFragment);
}
