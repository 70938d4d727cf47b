package app.whoo.ui.checkin.save;

@SuppressWarnings({
    "deprecation",
    "nullness:initialization.invalid.field",
    "nullness:type.argument.type.incompatible"
})
public interface CheckInSavedFragment_GeneratedInjector {
  // Entry point that fills the injected fields of one CheckInSavedFragment.
  void injectCheckInSavedFragment(CheckInSavedFragment checkInSavedFragment);
}
