/*
 * Supplies the class-name string from KeyModule as a Dagger Factory. create() returns one shared
 * instance, and provide() checks the module's result for null before handing it back.
 */
package app.whoo.ui.my_page.friend_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FriendListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FriendListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FriendListViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes INSTANCE only when create() first touches this holder class, which gives
  // lazy, once-only construction with no explicit locking.
  private static final class InstanceHolder {
    private static final FriendListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FriendListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
