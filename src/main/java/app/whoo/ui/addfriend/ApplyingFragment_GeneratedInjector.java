package app.whoo.ui.addfriend;

/**
 * Hilt's component implements this to fill ApplyingFragment's injected fields.
 */
public interface ApplyingFragment_GeneratedInjector {
  void injectApplyingFragment(ApplyingFragment applyingFragment);
}
