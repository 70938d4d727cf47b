package app.whoo.ui.mypage.pops.yourpops;

/**
 * Entry point the component uses to inject fields into a YourPopsListFragment.
 */
public interface YourPopsListFragment_GeneratedInjector {
  void injectYourPopsListFragment(YourPopsListFragment yourPopsListFragment);
}
