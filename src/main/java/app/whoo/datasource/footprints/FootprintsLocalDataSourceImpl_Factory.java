/*
 * Builds FootprintsLocalDataSourceImpl objects for Dagger from a Provider of WhooDatabase: get()
 * asks the provider for a database and passes it to newInstance, which calls the constructor.
 */
package app.whoo.datasource.footprints;

import app.whoo.database.WhooDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FootprintsLocalDataSourceImpl_Factory implements Factory<FootprintsLocalDataSourceImpl> {
  private final Provider<WhooDatabase> whooDatabaseProvider;

  public FootprintsLocalDataSourceImpl_Factory(Provider<WhooDatabase> whooDatabaseProvider) {
    this.whooDatabaseProvider = whooDatabaseProvider;
  }

  @Override
  public FootprintsLocalDataSourceImpl get() {
    // Each call constructs a new data source and queries the provider again instead of reusing a
    // database taken at construction time.
    return newInstance(whooDatabaseProvider.get());
  }

  public static FootprintsLocalDataSourceImpl_Factory create(
      Provider<WhooDatabase> whooDatabaseProvider) {
    return new FootprintsLocalDataSourceImpl_Factory(whooDatabaseProvider);
  }

  public static FootprintsLocalDataSourceImpl newInstance(WhooDatabase whooDatabase) {
    return new FootprintsLocalDataSourceImpl(whooDatabase);
  }
}
