/*
 * Wraps KeyModule.provide as a Factory<Boolean> that always yields true. Every caller of create()
 * shares one instance.
 */
package app.whoo.ui.setting.zenly.migration;

import dagger.internal.Factory;

public final class ZenlyMigrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ZenlyMigrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same stateless instance on every call instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ZenlyMigrationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE the first time create() touches this class. Class
   * initialization is thread-safe, so no locking is needed here.
   */
  private static final class InstanceHolder {
    private static final ZenlyMigrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ZenlyMigrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
