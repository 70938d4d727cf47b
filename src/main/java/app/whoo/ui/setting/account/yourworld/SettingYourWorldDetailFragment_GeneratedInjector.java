/*
 * Declares the hook through which the fragment-level Hilt component, which implements this
 * interface, injects the fields of a SettingYourWorldDetailFragment.
 */
package app.whoo.ui.setting.account.yourworld;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingYourWorldDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingYourWorldDetailFragment_GeneratedInjector {
  void injectSettingYourWorldDetailFragment(SettingYourWorldDetailFragment settingYourWorldDetailFragment);
}
