/*
 * Supplies the RoomListViewModel key string to Dagger through one shared factory instance. get and
 * provide both delegate to KeyModule.provide, and checkNotNullFromProvides turns a null result
 * into an exception.
 */
package app.whoo.ui.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RoomListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RoomListViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is initialized only when create first reads INSTANCE, which gives lazy,
  // thread-safe creation through JVM class initialization.
  private static final class InstanceHolder {
    private static final RoomListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoomListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
