package app.whoo.ui.top.register.name;

/**
 * Hilt calls this to set the injected fields of a RegisterNameFragment.
 */
public interface RegisterNameFragment_GeneratedInjector {
  void injectRegisterNameFragment(RegisterNameFragment registerNameFragment);
}
