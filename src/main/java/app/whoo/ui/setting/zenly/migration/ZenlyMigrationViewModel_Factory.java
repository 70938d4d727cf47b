/*
 * Creates ZenlyMigrationViewModel objects through constructor injection. An instance holds
 * providers for the uploader and the current-user repository. get() resolves both and passes them
 * to newInstance. newInstance is also static, so a caller that already holds both values can build
 * the view model directly.
 */
package app.whoo.ui.setting.zenly.migration;

import app.whoo.footprints.upload.zenly.ZenlyUploader;
import app.whoo.repository.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZenlyMigrationViewModel_Factory implements Factory<ZenlyMigrationViewModel> {
  private final Provider<ZenlyUploader> zenlyUploaderProvider;

  /**
   * Supplies the CurrentUserRepository that becomes the view model's second constructor argument.
   */
  private final Provider<CurrentUserRepository> currentProvider;

  public ZenlyMigrationViewModel_Factory(Provider<ZenlyUploader> zenlyUploaderProvider,
      Provider<CurrentUserRepository> currentProvider) {
    this.zenlyUploaderProvider = zenlyUploaderProvider;
    this.currentProvider = currentProvider;
  }

  @Override
  public ZenlyMigrationViewModel get() {
    // Each call resolves both providers again and builds a new view model. Nothing is cached in
    // this factory.
    return newInstance(zenlyUploaderProvider.get(), currentProvider.get());
  }

  public static ZenlyMigrationViewModel_Factory create(Provider<ZenlyUploader> zenlyUploaderProvider,
      Provider<CurrentUserRepository> currentProvider) {
    return new ZenlyMigrationViewModel_Factory(zenlyUploaderProvider, currentProvider);
  }

  /**
   * Argument order must match the ZenlyMigrationViewModel constructor: uploader first, then the
   * repository.
   */
  public static ZenlyMigrationViewModel newInstance(ZenlyUploader zenlyUploader,
      CurrentUserRepository current) {
    return new ZenlyMigrationViewModel(zenlyUploader, current);
  }
}
