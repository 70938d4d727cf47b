/*
 * Declares the Hilt entry point, installed in the fragment component, whose single method injects
 * the fields of an AutoCheckInMySpotToolTipsFragment instance.
 */
package app.whoo.ui.checkin.myspot.tooltips;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AutoCheckInMySpotToolTipsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AutoCheckInMySpotToolTipsFragment_GeneratedInjector {
  void injectAutoCheckInMySpotToolTipsFragment(
      AutoCheckInMySpotToolTipsFragment autoCheckInMySpotToolTipsFragment);
}
