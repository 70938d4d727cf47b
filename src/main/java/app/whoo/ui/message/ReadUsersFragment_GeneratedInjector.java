package app.whoo.ui.message;

/**
 * Entry point through which a ReadUsersFragment receives its injected fields.
 */
public interface ReadUsersFragment_GeneratedInjector {
  void injectReadUsersFragment(ReadUsersFragment readUsersFragment);
}
