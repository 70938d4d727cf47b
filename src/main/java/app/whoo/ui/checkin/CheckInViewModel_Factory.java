/*
 * Builds CheckInViewModel instances for Dagger, pulling a CheckInRepository from the held provider
 * on each get call and passing it to the constructor through newInstance.
 */
package app.whoo.ui.checkin;

import app.whoo.repository.CheckInRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckInViewModel_Factory implements Factory<CheckInViewModel> {
  private final Provider<CheckInRepository> checkInRepositoryProvider;

  public CheckInViewModel_Factory(Provider<CheckInRepository> checkInRepositoryProvider) {
    this.checkInRepositoryProvider = checkInRepositoryProvider;
  }

  @Override
  public CheckInViewModel get() {
    return newInstance(checkInRepositoryProvider.get());
  }

  public static CheckInViewModel_Factory create(
      Provider<CheckInRepository> checkInRepositoryProvider) {
    return new CheckInViewModel_Factory(checkInRepositoryProvider);
  }

  // Lets callers with a repository already in hand build the view model without a provider; the
  // constructor gets the argument unchanged.
  public static CheckInViewModel newInstance(CheckInRepository checkInRepository) {
    return new CheckInViewModel(checkInRepository);
  }
}
