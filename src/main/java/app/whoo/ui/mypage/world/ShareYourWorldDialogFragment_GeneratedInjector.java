package app.whoo.ui.mypage.world;

/**
 * Entry point the component uses to inject fields into a ShareYourWorldDialogFragment.
 */
public interface ShareYourWorldDialogFragment_GeneratedInjector {
  void injectShareYourWorldDialogFragment(ShareYourWorldDialogFragment shareYourWorldDialogFragment);
}
