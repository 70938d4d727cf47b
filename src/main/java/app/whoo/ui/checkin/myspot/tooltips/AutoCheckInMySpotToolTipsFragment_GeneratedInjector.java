package app.whoo.ui.checkin.myspot.tooltips;

/**
 * Single entry point that fills one AutoCheckInMySpotToolTipsFragment instance's injected fields.
 */
public interface AutoCheckInMySpotToolTipsFragment_GeneratedInjector {
  void injectAutoCheckInMySpotToolTipsFragment(
      AutoCheckInMySpotToolTipsFragment autoCheckInMySpotToolTipsFragment);
}
