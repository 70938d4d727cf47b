/*
 * Presents KeyModule.provide's constant true as a shared Factory<Boolean>. get and the static
 * provide both end in that module method.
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
public final class AddFriendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddFriendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddFriendViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is created by the JVM when this holder is first touched, which happens on the first
  // create call.
  private static final class InstanceHolder {
    private static final AddFriendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddFriendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
