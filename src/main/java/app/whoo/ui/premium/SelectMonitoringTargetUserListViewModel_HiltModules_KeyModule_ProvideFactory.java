/*
 * Dagger factory for the KeyModule boolean of SelectMonitoringTargetUserListViewModel; get() and
 * provide() both end in KeyModule.provide(), so every result is true.
 */
package app.whoo.ui.premium;

import dagger.internal.Factory;

public final class SelectMonitoringTargetUserListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectMonitoringTargetUserListViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectMonitoringTargetUserListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created once, when create() first touches this class, and then
   * shared by every caller.
   */
  private static final class InstanceHolder {
    private static final SelectMonitoringTargetUserListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectMonitoringTargetUserListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
