package app.whoo.ui.mypage.browse;

/**
 * Entry point a component calls to fill the injected fields of an existing NotBrowsedFragment.
 */
public interface NotBrowsedFragment_GeneratedInjector {
  void injectNotBrowsedFragment(NotBrowsedFragment notBrowsedFragment);
}
