/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, sharing one instance that is created
 * the first time it is requested.
 */
package app.whoo.ui.message;

import dagger.internal.Factory;

public final class MessageRoomListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessageRoomListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same holder instance, and no new factory is allocated per call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessageRoomListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when create() first touches this holder, and the JVM initialises the
   * holder class once even under concurrent callers.
   */
  private static final class InstanceHolder {
    private static final MessageRoomListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageRoomListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
