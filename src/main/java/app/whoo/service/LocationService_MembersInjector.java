/*
 * Fills the userLocationRepository field of a LocationService: injectMembers draws one repository
 * from the provider held since construction and passes it to the static setter, which assigns it
 * directly.
 */
package app.whoo.service;

import app.whoo.repository.user_location.UserLocationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationService_MembersInjector implements MembersInjector<LocationService> {
  private final Provider<UserLocationRepository> userLocationRepositoryProvider;

  public LocationService_MembersInjector(
      Provider<UserLocationRepository> userLocationRepositoryProvider) {
    this.userLocationRepositoryProvider = userLocationRepositoryProvider;
  }

  public static MembersInjector<LocationService> create(
      Provider<UserLocationRepository> userLocationRepositoryProvider) {
    return new LocationService_MembersInjector(userLocationRepositoryProvider);
  }

  @Override
  public void injectMembers(LocationService instance) {
    injectUserLocationRepository(instance, userLocationRepositoryProvider.get());
  }

  public static void injectUserLocationRepository(LocationService instance,
      UserLocationRepository userLocationRepository) {
    // Plain field assignment, so the field must be visible to this package, and running injection
    // twice overwrites the earlier value.
    instance.userLocationRepository = userLocationRepository;
  }
}
