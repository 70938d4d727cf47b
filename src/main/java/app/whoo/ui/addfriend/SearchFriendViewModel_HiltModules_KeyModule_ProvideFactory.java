/*
 * Dagger factory for SearchFriendViewModel's KeyModule entry. Both get() and the static provide()
 * forward to KeyModule.provide(), so every call returns true.
 */
package app.whoo.ui.addfriend;

import dagger.internal.Factory;

public final class SearchFriendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchFriendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchFriendViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loading this holder class, on the first create() call, builds INSTANCE once. All later
   * create() calls return that same instance.
   */
  private static final class InstanceHolder {
    private static final SearchFriendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchFriendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
