package app.whoo.ui.checkin.myspot;

/**
 * Single entry point that fills one AutoCheckInMySpotFragment instance's injected fields.
 */
public interface AutoCheckInMySpotFragment_GeneratedInjector {
  void injectAutoCheckInMySpotFragment(AutoCheckInMySpotFragment autoCheckInMySpotFragment);
}
