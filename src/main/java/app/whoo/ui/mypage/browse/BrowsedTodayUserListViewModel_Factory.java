/*
 * Builds BrowsedTodayUserListViewModel instances from a WatchLogRepository provider. get fetches
 * the repository at call time and passes it to newInstance, and callers holding their own
 * repository can also call newInstance directly.
 */
package app.whoo.ui.mypage.browse;

import app.whoo.repository.WatchLogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowsedTodayUserListViewModel_Factory implements Factory<BrowsedTodayUserListViewModel> {
  private final Provider<WatchLogRepository> watchLogRepositoryProvider;

  public BrowsedTodayUserListViewModel_Factory(
      Provider<WatchLogRepository> watchLogRepositoryProvider) {
    this.watchLogRepositoryProvider = watchLogRepositoryProvider;
  }

  @Override
  public BrowsedTodayUserListViewModel get() {
    // The repository is requested on every get, so each view model receives whatever the provider
    // yields at that moment. It is not a value captured when the factory was built.
    return newInstance(watchLogRepositoryProvider.get());
  }

  public static BrowsedTodayUserListViewModel_Factory create(
      Provider<WatchLogRepository> watchLogRepositoryProvider) {
    return new BrowsedTodayUserListViewModel_Factory(watchLogRepositoryProvider);
  }

  public static BrowsedTodayUserListViewModel newInstance(WatchLogRepository watchLogRepository) {
    return new BrowsedTodayUserListViewModel(watchLogRepository);
  }
}
