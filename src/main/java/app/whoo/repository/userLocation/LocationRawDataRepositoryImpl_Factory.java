/*
 * Produces LocationRawDataRepositoryImpl, which is wired to three collaborators: the user location
 * API, the footprints local data source and WhooDatabase. The factory holds a provider for each.
 * get() resolves them in that order and hands the objects to newInstance(), which passes them
 * unchanged to the constructor. FootprintsRepositoryImpl_Factory feeds the same
 * FootprintsLocalDataSource type into its repository, so the two repositories share one data
 * source only if the bound provider returns one instance.
 */
package app.whoo.repository.userLocation;

import app.whoo.api.UserLocationApi;
import app.whoo.database.WhooDatabase;
import app.whoo.datasource.footprints.FootprintsLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRawDataRepositoryImpl_Factory implements Factory<LocationRawDataRepositoryImpl> {
  private final Provider<UserLocationApi> userLocationApiProvider;

  private final Provider<FootprintsLocalDataSource> footprintsLocalDataSourceProvider;

  private final Provider<WhooDatabase> databaseProvider;

  public LocationRawDataRepositoryImpl_Factory(Provider<UserLocationApi> userLocationApiProvider,
      Provider<FootprintsLocalDataSource> footprintsLocalDataSourceProvider,
      Provider<WhooDatabase> databaseProvider) {
    this.userLocationApiProvider = userLocationApiProvider;
    this.footprintsLocalDataSourceProvider = footprintsLocalDataSourceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocationRawDataRepositoryImpl get() {
    // Each get() call builds a new repository, and the factory caches no instance.
    return newInstance(userLocationApiProvider.get(), footprintsLocalDataSourceProvider.get(), databaseProvider.get());
  }

  public static LocationRawDataRepositoryImpl_Factory create(
      Provider<UserLocationApi> userLocationApiProvider,
      Provider<FootprintsLocalDataSource> footprintsLocalDataSourceProvider,
      Provider<WhooDatabase> databaseProvider) {
    return new LocationRawDataRepositoryImpl_Factory(userLocationApiProvider, footprintsLocalDataSourceProvider, databaseProvider);
  }

  public static LocationRawDataRepositoryImpl newInstance(UserLocationApi userLocationApi,
      FootprintsLocalDataSource footprintsLocalDataSource, WhooDatabase database) {
    return new LocationRawDataRepositoryImpl(userLocationApi, footprintsLocalDataSource, database);
  }
}
