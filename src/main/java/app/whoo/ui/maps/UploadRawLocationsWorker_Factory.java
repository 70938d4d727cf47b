/*
 * Creates UploadRawLocationsWorker objects from a per-call Context and WorkerParameters plus three
 * provided dependencies: the shared preferences helper, an AwsS3Repository and the current user
 * repository. The get method resolves the providers at call time and passes everything to
 * newInstance, so each worker receives whatever those bindings return at that moment.
 */
package app.whoo.ui.maps;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.whoo.SharedPreferencesHelper;
import app.whoo.repository.AwsS3Repository;
import app.whoo.repository.CurrentUserRepository;

import javax.inject.Provider;

public final class UploadRawLocationsWorker_Factory {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  /**
   * Provider of the S3 repository; the worker constructor receives it as its fourth argument.
   */
  private final Provider<AwsS3Repository> s3RepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public UploadRawLocationsWorker_Factory(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<AwsS3Repository> s3RepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.s3RepositoryProvider = s3RepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  public UploadRawLocationsWorker get(Context application, WorkerParameters params) {
    // The order context, params, helper, S3 repository, current user repository matches the
    // constructor; every type differs, so putting them in the wrong order fails to compile.
    return newInstance(application, params, sharedPreferencesHelperProvider.get(), s3RepositoryProvider.get(), currentUserRepositoryProvider.get());
  }

  public static UploadRawLocationsWorker_Factory create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<AwsS3Repository> s3RepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new UploadRawLocationsWorker_Factory(sharedPreferencesHelperProvider, s3RepositoryProvider, currentUserRepositoryProvider);
  }

  /**
   * Builds the worker from ready values without using any provider.
   */
  public static UploadRawLocationsWorker newInstance(Context application, WorkerParameters params,
      SharedPreferencesHelper sharedPreferencesHelper, AwsS3Repository s3Repository,
      CurrentUserRepository currentUserRepository) {
    return new UploadRawLocationsWorker(application, params, sharedPreferencesHelper, s3Repository, currentUserRepository);
  }
}
