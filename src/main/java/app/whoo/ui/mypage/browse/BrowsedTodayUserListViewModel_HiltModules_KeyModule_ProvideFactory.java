/*
 * Supplies KeyModule's boolean for BrowsedTodayUserListViewModel to the dependency graph. get
 * boxes the result of provide, which forwards to KeyModule.provide, and create returns the single
 * instance built on first use in InstanceHolder.
 */
package app.whoo.ui.mypage.browse;

import dagger.internal.Factory;

public final class BrowsedTodayUserListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BrowsedTodayUserListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BrowsedTodayUserListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BrowsedTodayUserListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrowsedTodayUserListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
