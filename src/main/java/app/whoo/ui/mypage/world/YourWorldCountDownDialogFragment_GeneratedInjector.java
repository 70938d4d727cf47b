package app.whoo.ui.mypage.world;

/**
 * Entry point the component uses to inject fields into a YourWorldCountDownDialogFragment.
 */
public interface YourWorldCountDownDialogFragment_GeneratedInjector {
  void injectYourWorldCountDownDialogFragment(
      YourWorldCountDownDialogFragment yourWorldCountDownDialogFragment);
}
