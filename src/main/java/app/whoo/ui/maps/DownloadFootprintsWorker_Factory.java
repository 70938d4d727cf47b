/*
 * Creates DownloadFootprintsWorker objects from two per-call values, the Context and the
 * WorkerParameters, plus five dependencies taken from providers: the encrypted preferences helper,
 * the S3 footprints repository, the footprints repository, the upload records repository and the
 * current user repository. The assisted-factory adapter calls get, which fetches values from every
 * provider and passes them, together with the call's arguments, to newInstance.
 */
package app.whoo.ui.maps;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.whoo.EncryptedSpHelper;
import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.footprints.FootprintsRepository;
import app.whoo.repository.footprints_upload.FootprintsS3Repository;
import app.whoo.repository.footprints_upload_records.FootprintsUploadRecordsRepository;

import javax.inject.Provider;

public final class DownloadFootprintsWorker_Factory {
  private final Provider<EncryptedSpHelper> encryptedSpHelperProvider;

  private final Provider<FootprintsS3Repository> footprintsS3RepositoryProvider;

  private final Provider<FootprintsRepository> footprintsRepositoryProvider;

  private final Provider<FootprintsUploadRecordsRepository> footprintsUploadRecordsRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  /**
   * The providers are stored but not resolved, so no dependency is created until a worker is
   * requested.
   */
  public DownloadFootprintsWorker_Factory(
      Provider<EncryptedSpHelper> encryptedSpHelperProvider,
      Provider<FootprintsS3Repository> footprintsS3RepositoryProvider,
      Provider<FootprintsRepository> footprintsRepositoryProvider,
      Provider<FootprintsUploadRecordsRepository> footprintsUploadRecordsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.encryptedSpHelperProvider = encryptedSpHelperProvider;
    this.footprintsS3RepositoryProvider = footprintsS3RepositoryProvider;
    this.footprintsRepositoryProvider = footprintsRepositoryProvider;
    this.footprintsUploadRecordsRepositoryProvider = footprintsUploadRecordsRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  public DownloadFootprintsWorker get(Context application, WorkerParameters params) {
    // The arguments follow the worker constructor's order: context, params, helper, S3 repository,
    // footprints repository, upload records repository, current user repository. The repository
    // parameters all have distinct types, so swapping two of them would not compile.
    return newInstance(application, params, encryptedSpHelperProvider.get(), footprintsS3RepositoryProvider.get(), footprintsRepositoryProvider.get(), footprintsUploadRecordsRepositoryProvider.get(), currentUserRepositoryProvider.get());
  }

  /**
   * Static entry for wiring code; it does the same as calling the constructor with these
   * providers.
   */
  public static DownloadFootprintsWorker_Factory create(
      Provider<EncryptedSpHelper> encryptedSpHelperProvider,
      Provider<FootprintsS3Repository> footprintsS3RepositoryProvider,
      Provider<FootprintsRepository> footprintsRepositoryProvider,
      Provider<FootprintsUploadRecordsRepository> footprintsUploadRecordsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new DownloadFootprintsWorker_Factory(encryptedSpHelperProvider, footprintsS3RepositoryProvider, footprintsRepositoryProvider, footprintsUploadRecordsRepositoryProvider, currentUserRepositoryProvider);
  }

  /**
   * Constructs the worker directly from ready values without using providers, for callers that
   * already hold every dependency.
   */
  public static DownloadFootprintsWorker newInstance(Context application, WorkerParameters params,
      EncryptedSpHelper encryptedSpHelper, FootprintsS3Repository footprintsS3Repository,
      FootprintsRepository footprintsRepository,
      FootprintsUploadRecordsRepository footprintsUploadRecordsRepository,
      CurrentUserRepository currentUserRepository) {
    return new DownloadFootprintsWorker(application, params, encryptedSpHelper, footprintsS3Repository, footprintsRepository, footprintsUploadRecordsRepository, currentUserRepository);
  }
}
