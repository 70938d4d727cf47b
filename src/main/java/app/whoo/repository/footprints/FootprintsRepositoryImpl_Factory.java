/*
 * Builds FootprintsRepositoryImpl objects for Dagger. The provider given to create() or the
 * constructor is kept, and each get() takes a local data source from it and passes it to
 * newInstance(). newInstance() calls the repository constructor directly.
 */
package app.whoo.repository.footprints;

import app.whoo.datasource.footprints.FootprintsLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FootprintsRepositoryImpl_Factory implements Factory<FootprintsRepositoryImpl> {
  private final Provider<FootprintsLocalDataSource> localProvider;

  public FootprintsRepositoryImpl_Factory(Provider<FootprintsLocalDataSource> localProvider) {
    this.localProvider = localProvider;
  }

  @Override
  public FootprintsRepositoryImpl get() {
    return newInstance(localProvider.get());
  }

  public static FootprintsRepositoryImpl_Factory create(
      Provider<FootprintsLocalDataSource> localProvider) {
    return new FootprintsRepositoryImpl_Factory(localProvider);
  }

  public static FootprintsRepositoryImpl newInstance(FootprintsLocalDataSource localDataSource) {
    return new FootprintsRepositoryImpl(localDataSource);
  }
}
