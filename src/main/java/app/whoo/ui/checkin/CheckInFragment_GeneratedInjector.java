package app.whoo.ui.checkin;

/**
 * The Hilt component implements this to fill this fragment's injected fields.
 */
public interface CheckInFragment_GeneratedInjector {
  void injectCheckInFragment(CheckInFragment checkInFragment);
}
