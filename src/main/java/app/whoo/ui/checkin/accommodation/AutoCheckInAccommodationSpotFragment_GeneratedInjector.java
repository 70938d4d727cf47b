/*
 * Declares a Hilt entry point in the fragment component whose one method lets that component fill
 * the injected fields of an AutoCheckInAccommodationSpotFragment instance.
 */
package app.whoo.ui.checkin.accommodation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AutoCheckInAccommodationSpotFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AutoCheckInAccommodationSpotFragment_GeneratedInjector {
  void injectAutoCheckInAccommodationSpotFragment(
      AutoCheckInAccommodationSpotFragment autoCheckInAccommodationSpotFragment);
}
