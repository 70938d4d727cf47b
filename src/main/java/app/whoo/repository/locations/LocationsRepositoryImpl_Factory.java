/*
 * Supplies LocationsRepositoryImpl objects to Dagger: get() asks the held provider for a
 * LocationsApi on every call and hands it to newInstance, which constructs a fresh repository, so
 * repeated get() calls give distinct instances.
 */
package app.whoo.repository.locations;

import app.whoo.api.LocationsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationsRepositoryImpl_Factory implements Factory<LocationsRepositoryImpl> {
  private final Provider<LocationsApi> locationsApiProvider;

  public LocationsRepositoryImpl_Factory(Provider<LocationsApi> locationsApiProvider) {
    this.locationsApiProvider = locationsApiProvider;
  }

  @Override
  public LocationsRepositoryImpl get() {
    return newInstance(locationsApiProvider.get());
  }

  public static LocationsRepositoryImpl_Factory create(
      Provider<LocationsApi> locationsApiProvider) {
    return new LocationsRepositoryImpl_Factory(locationsApiProvider);
  }

  /**
   * Also callable directly when a LocationsApi is already at hand, skipping the provider.
   */
  public static LocationsRepositoryImpl newInstance(LocationsApi locationsApi) {
    return new LocationsRepositoryImpl(locationsApi);
  }
}
