/*
 * Supplies RestrictedStartViewModel's key string to Dagger through one shared factory instance.
 * create() returns the holder's instance, and get() delegates to provide(), which null-checks the
 * module's result.
 */
package app.whoo.ui.account.restricted;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestrictedStartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RestrictedStartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null; its constant string never is.
    return Preconditions.checkNotNullFromProvides(RestrictedStartViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final RestrictedStartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RestrictedStartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
