package app.whoo.ui.userpage.renewal;

/**
 * Hilt's component implements this so it can fill UserPageFragment's injected fields.
 */
public interface UserPageFragment_GeneratedInjector {
  void injectUserPageFragment(UserPageFragment userPageFragment);
}
