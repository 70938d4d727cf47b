package app.whoo.ui.top.login;

/**
 * The component implements this; calling it fills the fragment's injected fields before the
 * fragment uses them.
 */
public interface LoginEmailFragment_GeneratedInjector {
  void injectLoginEmailFragment(LoginEmailFragment loginEmailFragment);
}
