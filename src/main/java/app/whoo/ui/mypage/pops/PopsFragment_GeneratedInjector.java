package app.whoo.ui.mypage.pops;

/**
 * Hilt's component implements this to fill a PopsFragment's injected fields.
 */
public interface PopsFragment_GeneratedInjector {
  void injectPopsFragment(PopsFragment popsFragment);
}
