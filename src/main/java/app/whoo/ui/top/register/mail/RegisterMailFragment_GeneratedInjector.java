package app.whoo.ui.top.register.mail;

/**
 * Hilt calls this to set the injected fields of a RegisterMailFragment.
 */
public interface RegisterMailFragment_GeneratedInjector {
  void injectRegisterMailFragment(RegisterMailFragment registerMailFragment);
}
