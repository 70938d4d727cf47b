/*
 * Builds SelectMonitoringTargetUserListViewModel instances for Dagger from a friend API provider
 * and a dispatcher provider, both stored at construction. Every get() resolves each provider once
 * and passes the values to newInstance, which always calls the constructor.
 */
package app.whoo.ui.premium;

import app.whoo.api.FriendApi;
import app.whoo.repository.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectMonitoringTargetUserListViewModel_Factory implements Factory<SelectMonitoringTargetUserListViewModel> {
  private final Provider<FriendApi> friendApiProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SelectMonitoringTargetUserListViewModel_Factory(Provider<FriendApi> friendApiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.friendApiProvider = friendApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SelectMonitoringTargetUserListViewModel get() {
    // The friend API comes first and the dispatcher provider second, matching the constructor;
    // each call creates a new view model.
    return newInstance(friendApiProvider.get(), dispatcherProvider.get());
  }

  public static SelectMonitoringTargetUserListViewModel_Factory create(
      Provider<FriendApi> friendApiProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new SelectMonitoringTargetUserListViewModel_Factory(friendApiProvider, dispatcherProvider);
  }

  /**
   * Constructs the view model directly from values that are already resolved.
   */
  public static SelectMonitoringTargetUserListViewModel newInstance(FriendApi friendApi,
      DispatcherProvider dispatcherProvider) {
    return new SelectMonitoringTargetUserListViewModel(friendApi, dispatcherProvider);
  }
}
