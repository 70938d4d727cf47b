/*
 * Wraps the key module's constant true as a Factory<Boolean>. create always returns the same
 * instance, and both get and the static provide delegate to KeyModule.provide.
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
public final class AcceptFriendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AcceptFriendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AcceptFriendViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM initializes INSTANCE on the first call to create, lazily and without
  // explicit locking.
  private static final class InstanceHolder {
    private static final AcceptFriendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AcceptFriendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
