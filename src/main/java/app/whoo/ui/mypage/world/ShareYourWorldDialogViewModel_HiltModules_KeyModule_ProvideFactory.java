/*
 * Exposes KeyModule's constant true as a Boolean factory. get() boxes the primitive from the
 * static provide(), which forwards to
 * ShareYourWorldDialogViewModel_HiltModules.KeyModule.provide().
 */
package app.whoo.ui.mypage.world;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ShareYourWorldDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Every call hands back the same stateless instance, which is created on the first create()
  // through the holder class below.
  public static ShareYourWorldDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShareYourWorldDialogViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this nested class on first access, so INSTANCE is constructed once with no
  // explicit synchronization.
  private static final class InstanceHolder {
    private static final ShareYourWorldDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareYourWorldDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
