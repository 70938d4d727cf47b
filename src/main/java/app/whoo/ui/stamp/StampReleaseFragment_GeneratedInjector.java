package app.whoo.ui.stamp;

/**
 * Hilt component entry point that fills StampReleaseFragment's injected fields.
 */
public interface StampReleaseFragment_GeneratedInjector {
  void injectStampReleaseFragment(StampReleaseFragment stampReleaseFragment);
}
