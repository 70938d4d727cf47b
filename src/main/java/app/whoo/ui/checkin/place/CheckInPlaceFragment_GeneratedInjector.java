package app.whoo.ui.checkin.place;

@SuppressWarnings({
    "deprecation",
    "nullness:initialization.invalid.field",
    "nullness:type.argument.type.incompatible"
})
public interface CheckInPlaceFragment_GeneratedInjector {
  // Entry point that fills the injected fields of one CheckInPlaceFragment.
  void injectCheckInPlaceFragment(CheckInPlaceFragment checkInPlaceFragment);
}
