/*
 * Builds AutoCheckInMySpotViewModel instances for Dagger from four providers: the preferences
 * helper, the check-in repository, the spots repository and the dispatcher provider. get pulls one
 * value from each provider on every call and passes them to newInstance, so each call yields a new
 * view model. create only wraps the providers, and newInstance lets callers pass dependencies that
 * are already resolved.
 */
package app.whoo.ui.checkin.myspot;

import app.whoo.SharedPreferencesHelper;
import app.whoo.repository.CheckInRepository;
import app.whoo.repository.DispatcherProvider;
import app.whoo.repository.SpotsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoCheckInMySpotViewModel_Factory implements Factory<AutoCheckInMySpotViewModel> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<CheckInRepository> checkInRepositoryProvider;

  private final Provider<SpotsRepository> spotsRepositoryProvider;

  /**
   * Holds the Provider that yields the DispatcherProvider dependency, despite the shorter name
   * than the other fields.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public AutoCheckInMySpotViewModel_Factory(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<CheckInRepository> checkInRepositoryProvider,
      Provider<SpotsRepository> spotsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.checkInRepositoryProvider = checkInRepositoryProvider;
    this.spotsRepositoryProvider = spotsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AutoCheckInMySpotViewModel get() {
    // Argument order must match the view model constructor: preferences, check-in repository,
    // spots repository, dispatchers. The providers are resolved in that same order.
    return newInstance(sharedPreferencesHelperProvider.get(), checkInRepositoryProvider.get(), spotsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static AutoCheckInMySpotViewModel_Factory create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<CheckInRepository> checkInRepositoryProvider,
      Provider<SpotsRepository> spotsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AutoCheckInMySpotViewModel_Factory(sharedPreferencesHelperProvider, checkInRepositoryProvider, spotsRepositoryProvider, dispatcherProvider);
  }

  /**
   * Skips the providers entirely, so it never touches the component and passes its arguments on
   * without any null check.
   */
  public static AutoCheckInMySpotViewModel newInstance(SharedPreferencesHelper sharedPreferencesHelper,
      CheckInRepository checkInRepository, SpotsRepository spotsRepository,
      DispatcherProvider dispatcherProvider) {
    return new AutoCheckInMySpotViewModel(sharedPreferencesHelper, checkInRepository, spotsRepository, dispatcherProvider);
  }
}
