/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects fields into an AutoCheckInMySpotFragment instance.
 */
package app.whoo.ui.checkin.myspot;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AutoCheckInMySpotFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AutoCheckInMySpotFragment_GeneratedInjector {
  void injectAutoCheckInMySpotFragment(AutoCheckInMySpotFragment autoCheckInMySpotFragment);
}
