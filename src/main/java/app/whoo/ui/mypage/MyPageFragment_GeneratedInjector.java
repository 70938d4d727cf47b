package app.whoo.ui.mypage;

/**
 * Entry point that fills the injected fields of the given MyPageFragment.
 */
public interface MyPageFragment_GeneratedInjector {
  void injectMyPageFragment(MyPageFragment myPageFragment);
}
