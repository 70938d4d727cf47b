package app.whoo.ui.top.register.icon;

/**
 * The component implements this so RegisterIconFragment can request field injection of itself.
 */
public interface RegisterIconFragment_GeneratedInjector {
  void injectRegisterIconFragment(RegisterIconFragment registerIconFragment);
}
