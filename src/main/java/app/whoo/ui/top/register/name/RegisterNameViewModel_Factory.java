/*
 * Creates RegisterNameViewModel through its no-argument constructor. The factory holds no state,
 * so create hands out one shared instance from InstanceHolder, built on first use.
 */
package app.whoo.ui.top.register.name;

import dagger.internal.Factory;

public final class RegisterNameViewModel_Factory implements Factory<RegisterNameViewModel> {
  @Override
  public RegisterNameViewModel get() {
    return newInstance();
  }

  public static RegisterNameViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegisterNameViewModel newInstance() {
    return new RegisterNameViewModel();
  }

  private static final class InstanceHolder {
    private static final RegisterNameViewModel_Factory INSTANCE = new RegisterNameViewModel_Factory();
  }
}
