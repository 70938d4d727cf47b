package app.whoo.ui.addfriend;

/**
 * Hilt's component implements this to fill OnHoldFragment's injected fields.
 */
public interface OnHoldFragment_GeneratedInjector {
  void injectOnHoldFragment(OnHoldFragment onHoldFragment);
}
