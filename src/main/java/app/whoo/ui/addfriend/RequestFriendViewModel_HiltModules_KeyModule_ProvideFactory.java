/*
 * Dagger factory for the KeyModule entry of RequestFriendViewModel. Both get() and the static
 * provide() forward to KeyModule.provide(), so every call yields true.
 */
package app.whoo.ui.addfriend;

import dagger.internal.Factory;

public final class RequestFriendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RequestFriendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RequestFriendViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when create() first touches this holder class. Every later create() returns
   * that same factory.
   */
  private static final class InstanceHolder {
    private static final RequestFriendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestFriendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
