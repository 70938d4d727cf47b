package app.whoo.ui.stamp;

/**
 * Hilt component entry point that fills StampSheetFragment's injected fields.
 */
public interface StampSheetFragment_GeneratedInjector {
  void injectStampSheetFragment(StampSheetFragment stampSheetFragment);
}
