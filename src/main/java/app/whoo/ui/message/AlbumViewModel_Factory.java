/*
 * Builds AlbumViewModel instances for Dagger, taking the MediaRepository from the stored provider.
 */
package app.whoo.ui.message;

import app.whoo.repository.MediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class AlbumViewModel_Factory implements Factory<AlbumViewModel> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  public AlbumViewModel_Factory(Provider<MediaRepository> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public AlbumViewModel get() {
    // Each call asks the provider again and constructs a new view model; newInstance lets a caller
    // that already holds a repository skip the provider.
    return newInstance(mediaRepositoryProvider.get());
  }

  public static AlbumViewModel_Factory create(
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new AlbumViewModel_Factory(mediaRepositoryProvider);
  }

  // Plain constructor call with no checks.
  public static AlbumViewModel newInstance(MediaRepository mediaRepository) {
    return new AlbumViewModel(mediaRepository);
  }
}
