/*
 * Builds CheckInHighLightViewModel instances. The get method pulls a CheckInRepository from the
 * stored provider and passes it to newInstance, which runs the constructor.
 */
package app.whoo.ui.maps.checkin_highlight;

import app.whoo.repository.CheckInRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInHighLightViewModel_Factory implements Factory<CheckInHighLightViewModel> {
  private final Provider<CheckInRepository> checkInRepositoryProvider;

  public CheckInHighLightViewModel_Factory(Provider<CheckInRepository> checkInRepositoryProvider) {
    this.checkInRepositoryProvider = checkInRepositoryProvider;
  }

  /**
   * Every call builds a new view model. Whether the repository behind it is shared depends only on
   * the provider.
   */
  @Override
  public CheckInHighLightViewModel get() {
    return newInstance(checkInRepositoryProvider.get());
  }

  public static CheckInHighLightViewModel_Factory create(
      Provider<CheckInRepository> checkInRepositoryProvider) {
    return new CheckInHighLightViewModel_Factory(checkInRepositoryProvider);
  }

  /**
   * Static route that skips the provider, for callers that already have a repository.
   */
  public static CheckInHighLightViewModel newInstance(CheckInRepository checkInRepository) {
    return new CheckInHighLightViewModel(checkInRepository);
  }
}
