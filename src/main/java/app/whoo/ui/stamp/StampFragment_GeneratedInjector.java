package app.whoo.ui.stamp;

/**
 * Hilt component entry point that fills StampFragment's injected fields.
 */
public interface StampFragment_GeneratedInjector {
  void injectStampFragment(StampFragment stampFragment);
}
