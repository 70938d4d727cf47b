package app.whoo.ui.checkin;

/**
 * The Hilt component implements this to fill this fragment's injected fields.
 */
public interface AutoCheckInMenuFragment_GeneratedInjector {
  void injectAutoCheckInMenuFragment(AutoCheckInMenuFragment autoCheckInMenuFragment);
}
