package app.whoo.ui.checkin.accommodation.tooltips;

/**
 * Entry point through which the Hilt component injects this fragment's fields.
 */
public interface AutoCheckInAccommodationSpotToolTipsFragment_GeneratedInjector {
  
  void injectAutoCheckInAccommodationSpotToolTipsFragment(AutoCheckInAccommodationSpotToolTipsFragment autoCheckInAccommodationSpotToolTipsFragment);
}
