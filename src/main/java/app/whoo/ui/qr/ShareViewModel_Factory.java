/*
 * Builds ShareViewModel instances on demand. get asks the stored provider for a current-user
 * repository and hands it to newInstance, which calls the constructor. The constructor and create
 * only wrap the provider, so no repository is fetched until get runs.
 */
package app.whoo.ui.qr;

import app.whoo.repository.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareViewModel_Factory implements Factory<ShareViewModel> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public ShareViewModel_Factory(Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public ShareViewModel get() {
    // Each call constructs a new ShareViewModel, and whether the repository object is shared
    // depends on the provider.
    return newInstance(currentUserRepositoryProvider.get());
  }

  public static ShareViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new ShareViewModel_Factory(currentUserRepositoryProvider);
  }

  public static ShareViewModel newInstance(CurrentUserRepository currentUserRepository) {
    return new ShareViewModel(currentUserRepository);
  }
}
