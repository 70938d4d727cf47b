/*
 * Creates RegisterBirthViewModel, whose constructor takes no arguments, so this factory holds no
 * providers.
 */
package app.whoo.ui.top.register.birth;

import dagger.internal.Factory;

public final class RegisterBirthViewModel_Factory implements Factory<RegisterBirthViewModel> {
  @Override
  public RegisterBirthViewModel get() {
    return newInstance();
  }

  public static RegisterBirthViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegisterBirthViewModel newInstance() {
    return new RegisterBirthViewModel();
  }

  /**
   * The holder lazily builds one shared factory. Each get() still returns a new view model.
   */
  private static final class InstanceHolder {
    private static final RegisterBirthViewModel_Factory INSTANCE = new RegisterBirthViewModel_Factory();
  }
}
