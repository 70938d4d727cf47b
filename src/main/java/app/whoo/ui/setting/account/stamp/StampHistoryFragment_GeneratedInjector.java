package app.whoo.ui.setting.account.stamp;

/**
 * Implemented by the component; calling it fills the fragment's injected fields.
 */
public interface StampHistoryFragment_GeneratedInjector {
  void injectStampHistoryFragment(StampHistoryFragment stampHistoryFragment);
}
