package app.whoo.ui.mypage.pops;

/**
 * Hilt's component implements this to fill a PopsBackgroundFragment's injected fields.
 */
public interface PopsBackgroundFragment_GeneratedInjector {
  void injectPopsBackgroundFragment(PopsBackgroundFragment popsBackgroundFragment);
}
