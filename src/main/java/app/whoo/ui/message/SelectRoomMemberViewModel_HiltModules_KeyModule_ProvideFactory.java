/*
 * Presents KeyModule.provide as a Dagger Factory of Boolean and shares one instance, which is
 * created the first time create() is called.
 */
package app.whoo.ui.message;

import dagger.internal.Factory;

public final class SelectRoomMemberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectRoomMemberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same holder instance instead of allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectRoomMemberViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised by the JVM only once, on first access, so INSTANCE is built
     * lazily and just once.
     */
    private static final SelectRoomMemberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectRoomMemberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
