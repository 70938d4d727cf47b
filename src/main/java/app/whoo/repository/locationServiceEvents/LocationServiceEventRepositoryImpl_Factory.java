/*
 * Creates LocationServiceEventRepositoryImpl objects backed by WhooDatabase. The factory stores a
 * database provider, and get() reads the database from it on each call before passing it to
 * newInstance(). newInstance() can also be called directly with a database already in hand, which
 * skips the provider.
 */
package app.whoo.repository.locationServiceEvents;

import app.whoo.database.WhooDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationServiceEventRepositoryImpl_Factory implements Factory<LocationServiceEventRepositoryImpl> {
  private final Provider<WhooDatabase> databaseProvider;

  public LocationServiceEventRepositoryImpl_Factory(Provider<WhooDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocationServiceEventRepositoryImpl get() {
    return newInstance(databaseProvider.get());
  }

  public static LocationServiceEventRepositoryImpl_Factory create(
      Provider<WhooDatabase> databaseProvider) {
    return new LocationServiceEventRepositoryImpl_Factory(databaseProvider);
  }

  public static LocationServiceEventRepositoryImpl newInstance(WhooDatabase database) {
    return new LocationServiceEventRepositoryImpl(database);
  }
}
