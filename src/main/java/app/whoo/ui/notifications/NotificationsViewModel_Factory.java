/*
 * Builds NotificationsViewModel instances for Dagger from four providers that are stored at
 * construction and never replaced. Each get() call asks every provider for a value once and hands
 * the four results to newInstance. newInstance always calls the constructor, so every get()
 * returns a new view model even when a provider returns a shared dependency.
 */
package app.whoo.ui.notifications;

import app.whoo.SharedPreferencesHelper;
import app.whoo.api.AccountApi;
import app.whoo.repository.DispatcherProvider;
import app.whoo.repository.FriendRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public NotificationsViewModel_Factory(Provider<AccountApi> accountApiProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.accountApiProvider = accountApiProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Arguments follow the constructor's order: account API, friend repository, preferences
    // helper, dispatcher provider. If any provider throws, no view model is built and the
    // exception reaches the caller.
    return newInstance(accountApiProvider.get(), friendRepositoryProvider.get(), sharedPreferencesHelperProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only stores the providers; none of them is asked for a value until get() runs.
   */
  public static NotificationsViewModel_Factory create(Provider<AccountApi> accountApiProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new NotificationsViewModel_Factory(accountApiProvider, friendRepositoryProvider, sharedPreferencesHelperProvider, dispatcherProvider);
  }

  /**
   * Takes resolved dependencies instead of providers, so code that already holds them can build
   * the view model without going through a provider.
   */
  public static NotificationsViewModel newInstance(AccountApi accountApi,
      FriendRepository friendRepository, SharedPreferencesHelper sharedPreferencesHelper,
      DispatcherProvider dispatcherProvider) {
    return new NotificationsViewModel(accountApi, friendRepository, sharedPreferencesHelper, dispatcherProvider);
  }
}
