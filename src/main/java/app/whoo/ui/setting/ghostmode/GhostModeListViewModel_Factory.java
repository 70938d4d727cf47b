/*
 * Builds GhostModeListViewModel for the dependency graph. get() pulls a FriendRepository from the
 * stored provider and passes it to newInstance, which calls the view model constructor.
 */
package app.whoo.ui.setting.ghostmode;

import app.whoo.repository.FriendRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GhostModeListViewModel_Factory implements Factory<GhostModeListViewModel> {
  private final Provider<FriendRepository> friendRepositoryProvider;

  public GhostModeListViewModel_Factory(Provider<FriendRepository> friendRepositoryProvider) {
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  @Override
  public GhostModeListViewModel get() {
    // The repository is resolved again on every call and a new view model is constructed each
    // time. Any sharing of the repository depends on its binding's scope, not on this factory.
    return newInstance(friendRepositoryProvider.get());
  }

  public static GhostModeListViewModel_Factory create(
      Provider<FriendRepository> friendRepositoryProvider) {
    return new GhostModeListViewModel_Factory(friendRepositoryProvider);
  }

  /**
   * Takes an already-resolved repository, for callers that hold the value rather than a provider.
   */
  public static GhostModeListViewModel newInstance(FriendRepository friendRepository) {
    return new GhostModeListViewModel(friendRepository);
  }
}
