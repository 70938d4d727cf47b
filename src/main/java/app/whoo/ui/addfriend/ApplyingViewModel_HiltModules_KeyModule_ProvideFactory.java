/*
 * Supplies the key module's constant true as a single shared Factory<Boolean>. get and provide
 * both delegate to KeyModule.provide.
 */
package app.whoo.ui.addfriend;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ApplyingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplyingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApplyingViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM builds INSTANCE lazily, on the first create call, through class initialization of this
  // holder.
  private static final class InstanceHolder {
    private static final ApplyingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplyingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
