package app.whoo.ui.mypage.renewal;

/**
 * Entry point the component uses to inject fields into a MyPageFragment.
 */
public interface MyPageFragment_GeneratedInjector {
  void injectMyPageFragment(MyPageFragment myPageFragment);
}
