package app.whoo.ui.userpage;

/**
 * Hilt entry point the component implements so it can fill this fragment's injected fields.
 */
public interface UserPageFragment_GeneratedInjector {
  void injectUserPageFragment(UserPageFragment userPageFragment);
}
