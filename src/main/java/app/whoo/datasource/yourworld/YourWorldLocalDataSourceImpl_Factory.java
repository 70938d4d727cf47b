/*
 * Builds YourWorldLocalDataSourceImpl objects for Dagger: get() resolves the stored WhooDatabase
 * provider and passes the database to newInstance, which calls the constructor.
 */
package app.whoo.datasource.yourworld;

import app.whoo.database.WhooDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YourWorldLocalDataSourceImpl_Factory implements Factory<YourWorldLocalDataSourceImpl> {
  private final Provider<WhooDatabase> whooDatabaseProvider;

  public YourWorldLocalDataSourceImpl_Factory(Provider<WhooDatabase> whooDatabaseProvider) {
    this.whooDatabaseProvider = whooDatabaseProvider;
  }

  @Override
  public YourWorldLocalDataSourceImpl get() {
    // A new data source is built on each call, and the provider is consulted each time.
    return newInstance(whooDatabaseProvider.get());
  }

  public static YourWorldLocalDataSourceImpl_Factory create(
      Provider<WhooDatabase> whooDatabaseProvider) {
    return new YourWorldLocalDataSourceImpl_Factory(whooDatabaseProvider);
  }

  public static YourWorldLocalDataSourceImpl newInstance(WhooDatabase whooDatabase) {
    return new YourWorldLocalDataSourceImpl(whooDatabase);
  }
}
