package app.whoo.ui.maps.checkin_highlight;

/**
 * Hilt's component implements this and calls it to fill the fragment's injected fields once the
 * fragment exists.
 */
public interface CheckInHighLightFragment_GeneratedInjector {
  void injectCheckInHighLightFragment(CheckInHighLightFragment checkInHighLightFragment);
}
