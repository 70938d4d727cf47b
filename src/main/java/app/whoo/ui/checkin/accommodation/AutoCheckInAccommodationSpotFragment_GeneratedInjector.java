package app.whoo.ui.checkin.accommodation;

/**
 * The Hilt component implements this to fill this fragment's injected fields.
 */
public interface AutoCheckInAccommodationSpotFragment_GeneratedInjector {
  void injectAutoCheckInAccommodationSpotFragment(
      AutoCheckInAccommodationSpotFragment autoCheckInAccommodationSpotFragment);
}
