/*
 * Entry point that Hilt installs in the fragment component; SettingMonitoringSpotFragment's
 * injection calls injectSettingMonitoringSpotFragment to receive its injected members.
 */
package app.whoo.ui.premium;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingMonitoringSpotFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingMonitoringSpotFragment_GeneratedInjector {
  void injectSettingMonitoringSpotFragment(SettingMonitoringSpotFragment settingMonitoringSpotFragment);
}
