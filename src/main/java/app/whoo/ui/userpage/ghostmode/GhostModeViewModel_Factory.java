/*
 * Builds GhostModeViewModel instances. get resolves a FriendRepository from the stored Provider on
 * each call and passes it to newInstance, which calls the constructor, so every get returns a new
 * view model.
 */
package app.whoo.ui.userpage.ghostmode;

import app.whoo.repository.FriendRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GhostModeViewModel_Factory implements Factory<GhostModeViewModel> {
  private final Provider<FriendRepository> friendRepositoryProvider;

  public GhostModeViewModel_Factory(Provider<FriendRepository> friendRepositoryProvider) {
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  @Override
  public GhostModeViewModel get() {
    return newInstance(friendRepositoryProvider.get());
  }

  public static GhostModeViewModel_Factory create(
      Provider<FriendRepository> friendRepositoryProvider) {
    return new GhostModeViewModel_Factory(friendRepositoryProvider);
  }

  // Static path for callers that already hold a FriendRepository; it skips the Provider entirely.
  public static GhostModeViewModel newInstance(FriendRepository friendRepository) {
    return new GhostModeViewModel(friendRepository);
  }
}
