/*
 * Builds FootprintsUploadRecordsLocalDataSourceImpl objects for Dagger: the factory keeps a
 * Provider of WhooDatabase, and get() resolves it and hands the database to newInstance, which
 * calls the constructor.
 */
package app.whoo.datasource.footprints_upload_records;

import app.whoo.database.WhooDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FootprintsUploadRecordsLocalDataSourceImpl_Factory implements Factory<FootprintsUploadRecordsLocalDataSourceImpl> {
  private final Provider<WhooDatabase> whooDatabaseProvider;

  public FootprintsUploadRecordsLocalDataSourceImpl_Factory(
      Provider<WhooDatabase> whooDatabaseProvider) {
    this.whooDatabaseProvider = whooDatabaseProvider;
  }

  @Override
  public FootprintsUploadRecordsLocalDataSourceImpl get() {
    // Every call returns a new data source; the factory itself caches neither the database nor the
    // result.
    return newInstance(whooDatabaseProvider.get());
  }

  public static FootprintsUploadRecordsLocalDataSourceImpl_Factory create(
      Provider<WhooDatabase> whooDatabaseProvider) {
    return new FootprintsUploadRecordsLocalDataSourceImpl_Factory(whooDatabaseProvider);
  }

  /**
   * Lets a caller that already holds a WhooDatabase build the data source directly, without going
   * through a provider.
   */
  public static FootprintsUploadRecordsLocalDataSourceImpl newInstance(WhooDatabase whooDatabase) {
    return new FootprintsUploadRecordsLocalDataSourceImpl(whooDatabase);
  }
}
