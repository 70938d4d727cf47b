/*
 * Builds YourWorldRepositoryImpl objects around a YourWorldLocalDataSource. The stored provider is
 * queried on every get(), and the data source it returns goes to newInstance(), which constructs
 * the repository. create() is the static way to wrap a provider in a new factory.
 */
package app.whoo.repository.yourworld;

import app.whoo.datasource.yourworld.YourWorldLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YourWorldRepositoryImpl_Factory implements Factory<YourWorldRepositoryImpl> {
  private final Provider<YourWorldLocalDataSource> dataSourceProvider;

  public YourWorldRepositoryImpl_Factory(
      Provider<YourWorldLocalDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public YourWorldRepositoryImpl get() {
    return newInstance(dataSourceProvider.get());
  }

  public static YourWorldRepositoryImpl_Factory create(
      Provider<YourWorldLocalDataSource> dataSourceProvider) {
    return new YourWorldRepositoryImpl_Factory(dataSourceProvider);
  }

  public static YourWorldRepositoryImpl newInstance(YourWorldLocalDataSource dataSource) {
    return new YourWorldRepositoryImpl(dataSource);
  }
}
