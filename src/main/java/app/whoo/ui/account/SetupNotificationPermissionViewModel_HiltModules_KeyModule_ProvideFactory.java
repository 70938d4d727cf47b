/*
 * Supplies the view-model key string from KeyModule to Dagger through one shared factory instance.
 * create() returns the holder's single instance. Both get() and provide() return the module's
 * string after a null check.
 */
package app.whoo.ui.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetupNotificationPermissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SetupNotificationPermissionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null; the constant string there
    // is never null.
    return Preconditions.checkNotNullFromProvides(SetupNotificationPermissionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on first access, so the single instance is built the first
   * time create() runs.
   */
  private static final class InstanceHolder {
    private static final SetupNotificationPermissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetupNotificationPermissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
