/*
 * Builds ForceUpdateFragmentViewModel instances for dependency injection. The factory keeps a
 * provider for the remote-config repository, and each get() call takes a repository from it and
 * passes it to the view model constructor.
 */
package app.whoo.ui.version_control;

import app.whoo.repository.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForceUpdateFragmentViewModel_Factory implements Factory<ForceUpdateFragmentViewModel> {
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public ForceUpdateFragmentViewModel_Factory(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public ForceUpdateFragmentViewModel get() {
    // Each call builds a new view model. Nothing here caches it, so whether the repository is
    // shared depends only on how its provider is scoped.
    return newInstance(remoteConfigRepositoryProvider.get());
  }

  public static ForceUpdateFragmentViewModel_Factory create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new ForceUpdateFragmentViewModel_Factory(remoteConfigRepositoryProvider);
  }

  public static ForceUpdateFragmentViewModel newInstance(
      RemoteConfigRepository remoteConfigRepository) {
    return new ForceUpdateFragmentViewModel(remoteConfigRepository);
  }
}
