/*
 * Supplies FootprintsUploadRecordsRepositoryImpl objects backed by a
 * FootprintsUploadRecordsLocalDataSource. The factory keeps the provider passed to create() or the
 * constructor. get() resolves a data source from that provider and forwards it to newInstance(),
 * which constructs the repository.
 */
package app.whoo.repository.footprints_upload_records;

import app.whoo.datasource.footprints_upload_records.FootprintsUploadRecordsLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FootprintsUploadRecordsRepositoryImpl_Factory implements Factory<FootprintsUploadRecordsRepositoryImpl> {
  private final Provider<FootprintsUploadRecordsLocalDataSource> localProvider;

  public FootprintsUploadRecordsRepositoryImpl_Factory(
      Provider<FootprintsUploadRecordsLocalDataSource> localProvider) {
    this.localProvider = localProvider;
  }

  @Override
  public FootprintsUploadRecordsRepositoryImpl get() {
    // A new repository is built on every get() and nothing is cached here, so any sharing of the
    // data source depends on the provider.
    return newInstance(localProvider.get());
  }

  public static FootprintsUploadRecordsRepositoryImpl_Factory create(
      Provider<FootprintsUploadRecordsLocalDataSource> localProvider) {
    return new FootprintsUploadRecordsRepositoryImpl_Factory(localProvider);
  }

  public static FootprintsUploadRecordsRepositoryImpl newInstance(
      FootprintsUploadRecordsLocalDataSource localDataSource) {
    return new FootprintsUploadRecordsRepositoryImpl(localDataSource);
  }
}
