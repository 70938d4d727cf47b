package app.whoo.ui.top.register.whooId;

/**
 * Hilt entry point the fragment component implements so it can fill this fragment's injected
 * fields.
 */
public interface RegisterWhooIdFragment_GeneratedInjector {
  void injectRegisterWhooIdFragment(RegisterWhooIdFragment registerWhooIdFragment);
}
