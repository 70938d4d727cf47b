/*
 * Supplies FootprintsS3RepositoryImpl objects through Dagger's Factory interface. get() fetches an
 * Android Context from the stored provider at call time and hands it to newInstance(), which
 * constructs the repository. create() only wraps a provider in a new factory.
 */
package app.whoo.repository.footprints_upload;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FootprintsS3RepositoryImpl_Factory implements Factory<FootprintsS3RepositoryImpl> {
  private final Provider<Context> contextProvider;

  public FootprintsS3RepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FootprintsS3RepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static FootprintsS3RepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new FootprintsS3RepositoryImpl_Factory(contextProvider);
  }

  public static FootprintsS3RepositoryImpl newInstance(Context context) {
    return new FootprintsS3RepositoryImpl(context);
  }
}
