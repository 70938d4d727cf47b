/*
 * Builds AutoCheckInAccommodationSpotViewModel instances for Dagger, pulling a CheckInRepository
 * from the held provider on each get call and passing it to the constructor through newInstance.
 */
package app.whoo.ui.checkin.accommodation;

import app.whoo.repository.CheckInRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoCheckInAccommodationSpotViewModel_Factory implements Factory<AutoCheckInAccommodationSpotViewModel> {
  private final Provider<CheckInRepository> checkInRepositoryProvider;

  public AutoCheckInAccommodationSpotViewModel_Factory(
      Provider<CheckInRepository> checkInRepositoryProvider) {
    this.checkInRepositoryProvider = checkInRepositoryProvider;
  }

  @Override
  public AutoCheckInAccommodationSpotViewModel get() {
    return newInstance(checkInRepositoryProvider.get());
  }

  public static AutoCheckInAccommodationSpotViewModel_Factory create(
      Provider<CheckInRepository> checkInRepositoryProvider) {
    return new AutoCheckInAccommodationSpotViewModel_Factory(checkInRepositoryProvider);
  }

  // Lets callers with a repository already in hand build the view model without a provider; the
  // constructor receives the argument unchanged, and nothing here caches the result.
  public static AutoCheckInAccommodationSpotViewModel newInstance(
      CheckInRepository checkInRepository) {
    return new AutoCheckInAccommodationSpotViewModel(checkInRepository);
  }
}
