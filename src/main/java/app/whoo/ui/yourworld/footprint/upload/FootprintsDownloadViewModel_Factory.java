/*
 * Builds FootprintsDownloadViewModel instances for Dagger by taking one dependency from each of
 * five providers and passing them to the view model constructor. The providers are stored at
 * construction, and get() resolves all five on every call. Whether the repositories are shared or
 * fresh therefore depends on how each provider is scoped. create() and newInstance() are static
 * entry points: the first wraps providers into a factory, and the second skips providers and takes
 * ready instances.
 */
package app.whoo.ui.yourworld.footprint.upload;

import app.whoo.footprints.upload.FootprintsUploadFileCreator;
import app.whoo.footprints.upload.FootprintsUploader;
import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.footprints.FootprintsRepository;
import app.whoo.repository.footprints_upload_records.FootprintsUploadRecordsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FootprintsDownloadViewModel_Factory implements Factory<FootprintsDownloadViewModel> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<FootprintsUploader> footprintsUploaderProvider;

  private final Provider<FootprintsUploadFileCreator> footprintsUploadFileCreatorProvider;

  private final Provider<FootprintsRepository> footprintsRepositoryProvider;

  private final Provider<FootprintsUploadRecordsRepository> footprintsUploadRecordsRepositoryProvider;

  public FootprintsDownloadViewModel_Factory(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<FootprintsUploader> footprintsUploaderProvider,
      Provider<FootprintsUploadFileCreator> footprintsUploadFileCreatorProvider,
      Provider<FootprintsRepository> footprintsRepositoryProvider,
      Provider<FootprintsUploadRecordsRepository> footprintsUploadRecordsRepositoryProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.footprintsUploaderProvider = footprintsUploaderProvider;
    this.footprintsUploadFileCreatorProvider = footprintsUploadFileCreatorProvider;
    this.footprintsRepositoryProvider = footprintsRepositoryProvider;
    this.footprintsUploadRecordsRepositoryProvider = footprintsUploadRecordsRepositoryProvider;
  }

  @Override
  public FootprintsDownloadViewModel get() {
    // Every call asks each provider again and builds a new view model. No instance is cached here,
    // so repeated get() calls return distinct view models.
    return newInstance(currentUserRepositoryProvider.get(), footprintsUploaderProvider.get(), footprintsUploadFileCreatorProvider.get(), footprintsRepositoryProvider.get(), footprintsUploadRecordsRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor, with no checks of its own. A null provider is only
   * noticed when get() calls it and fails.
   */
  public static FootprintsDownloadViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<FootprintsUploader> footprintsUploaderProvider,
      Provider<FootprintsUploadFileCreator> footprintsUploadFileCreatorProvider,
      Provider<FootprintsRepository> footprintsRepositoryProvider,
      Provider<FootprintsUploadRecordsRepository> footprintsUploadRecordsRepositoryProvider) {
    return new FootprintsDownloadViewModel_Factory(currentUserRepositoryProvider, footprintsUploaderProvider, footprintsUploadFileCreatorProvider, footprintsRepositoryProvider, footprintsUploadRecordsRepositoryProvider);
  }

  /**
   * Builds the view model directly from already-resolved dependencies. get() delegates here, so
   * both paths share one construction call and one argument order.
   */
  public static FootprintsDownloadViewModel newInstance(CurrentUserRepository currentUserRepository,
      FootprintsUploader footprintsUploader,
      FootprintsUploadFileCreator footprintsUploadFileCreator,
      FootprintsRepository footprintsRepository,
      FootprintsUploadRecordsRepository footprintsUploadRecordsRepository) {
    return new FootprintsDownloadViewModel(currentUserRepository, footprintsUploader, footprintsUploadFileCreator, footprintsRepository, footprintsUploadRecordsRepository);
  }
}
