/*
 * Creates RegisterPasswordViewModel through its no-argument constructor. The factory holds no
 * state, so create hands out one shared instance from InstanceHolder, which the JVM builds once on
 * first use.
 */
package app.whoo.ui.top.register.password;

import dagger.internal.Factory;

public final class RegisterPasswordViewModel_Factory implements Factory<RegisterPasswordViewModel> {
  @Override
  public RegisterPasswordViewModel get() {
    return newInstance();
  }

  public static RegisterPasswordViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegisterPasswordViewModel newInstance() {
    return new RegisterPasswordViewModel();
  }

  private static final class InstanceHolder {
    private static final RegisterPasswordViewModel_Factory INSTANCE = new RegisterPasswordViewModel_Factory();
  }
}
