/*
 * Supplies LocationLocalDataSourceImpl objects to Dagger: get() resolves the stored WhooDatabase
 * provider and passes the database to newInstance, which calls the constructor.
 */
package app.whoo.datasource.locations;

import app.whoo.database.WhooDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationLocalDataSourceImpl_Factory implements Factory<LocationLocalDataSourceImpl> {
  private final Provider<WhooDatabase> databaseProvider;

  public LocationLocalDataSourceImpl_Factory(Provider<WhooDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocationLocalDataSourceImpl get() {
    // The provider is resolved on each call, so nothing is fetched when the factory is built.
    return newInstance(databaseProvider.get());
  }

  public static LocationLocalDataSourceImpl_Factory create(
      Provider<WhooDatabase> databaseProvider) {
    return new LocationLocalDataSourceImpl_Factory(databaseProvider);
  }

  public static LocationLocalDataSourceImpl newInstance(WhooDatabase database) {
    return new LocationLocalDataSourceImpl(database);
  }
}
