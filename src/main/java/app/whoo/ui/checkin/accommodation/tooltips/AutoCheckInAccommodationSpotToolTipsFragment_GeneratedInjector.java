/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects an AutoCheckInAccommodationSpotToolTipsFragment.
 */
package app.whoo.ui.checkin.accommodation.tooltips;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AutoCheckInAccommodationSpotToolTipsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AutoCheckInAccommodationSpotToolTipsFragment_GeneratedInjector {
  
  /**
   * The component implements this method and fills the passed fragment's injectable fields.
   */
  void injectAutoCheckInAccommodationSpotToolTipsFragment(AutoCheckInAccommodationSpotToolTipsFragment autoCheckInAccommodationSpotToolTipsFragment);
}
