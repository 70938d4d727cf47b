/*
 * Exposes CheckInFriendsListViewModel's key-set entry as a stateless Dagger Factory of Boolean.
 */
package app.whoo.ui.checkin.friends;

import dagger.internal.Factory;

public final class CheckInFriendsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckInFriendsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the one holder instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to KeyModule.provide(), which returns true, and get() boxes the result.
    return CheckInFriendsListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created on first access to the holder, which the JVM makes thread-safe without locks.
     */
    private static final CheckInFriendsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckInFriendsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
