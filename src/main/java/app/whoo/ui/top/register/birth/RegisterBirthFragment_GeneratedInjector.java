package app.whoo.ui.top.register.birth;

/**
 * The component implements this so RegisterBirthFragment can request field injection of itself.
 */
public interface RegisterBirthFragment_GeneratedInjector {
  void injectRegisterBirthFragment(RegisterBirthFragment registerBirthFragment);
}
