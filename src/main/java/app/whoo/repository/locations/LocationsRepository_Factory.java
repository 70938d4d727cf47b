/*
 * Serves LocationsRepository through Dagger's Factory contract and keeps four providers: the
 * locations API, the room API, the local location data source and a DispatcherProvider. get()
 * resolves all four and forwards them to newInstance(). The result is typed as the
 * LocationsRepository interface, not the concrete class. create() and the constructor take the
 * providers in the same order as the fields.
 */
package app.whoo.repository.locations;

import app.whoo.api.LocationsApi;
import app.whoo.api.RoomApi;
import app.whoo.datasource.locations.LocationLocalDataSource;
import app.whoo.repository.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationsRepository_Factory implements Factory<LocationsRepository> {
  private final Provider<LocationsApi> locationsApiProvider;

  private final Provider<RoomApi> roomApiProvider;

  private final Provider<LocationLocalDataSource> localDataSourceProvider;

  /**
   * Despite the field name, this is a provider of DispatcherProvider. Calling get() on it returns
   * a DispatcherProvider object, not a dispatcher.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public LocationsRepository_Factory(Provider<LocationsApi> locationsApiProvider,
      Provider<RoomApi> roomApiProvider,
      Provider<LocationLocalDataSource> localDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.locationsApiProvider = locationsApiProvider;
    this.roomApiProvider = roomApiProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LocationsRepository get() {
    // The four providers are asked in declaration order on every call. A provider that builds a
    // fresh object therefore yields a new one for each get().
    return newInstance(locationsApiProvider.get(), roomApiProvider.get(), localDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static LocationsRepository_Factory create(Provider<LocationsApi> locationsApiProvider,
      Provider<RoomApi> roomApiProvider,
      Provider<LocationLocalDataSource> localDataSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new LocationsRepository_Factory(locationsApiProvider, roomApiProvider, localDataSourceProvider, dispatcherProvider);
  }

  /**
   * Parameter order mirrors create(); LocationsRepository is an interface, so this builds its
   * implementation, which takes the api alone.
   */
  public static LocationsRepository newInstance(LocationsApi locationsApi, RoomApi roomApi,
      LocationLocalDataSource locationLocalDataSource, DispatcherProvider dispatcherProvider) {
    return new LocationsRepositoryImpl(locationsApi);
  }
}
