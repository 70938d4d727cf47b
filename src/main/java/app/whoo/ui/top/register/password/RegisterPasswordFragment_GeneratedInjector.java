package app.whoo.ui.top.register.password;

/**
 * Hilt calls this to set the injected fields of a RegisterPasswordFragment.
 */
public interface RegisterPasswordFragment_GeneratedInjector {
  void injectRegisterPasswordFragment(RegisterPasswordFragment registerPasswordFragment);
}
