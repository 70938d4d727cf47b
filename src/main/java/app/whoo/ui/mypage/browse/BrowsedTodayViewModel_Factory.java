/*
 * Builds BrowsedTodayViewModel instances from a WatchLogRepository provider. get fetches the
 * repository at call time and hands it to newInstance, which can also be called directly with any
 * repository.
 */
package app.whoo.ui.mypage.browse;

import app.whoo.repository.WatchLogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowsedTodayViewModel_Factory implements Factory<BrowsedTodayViewModel> {
  private final Provider<WatchLogRepository> watchLogRepositoryProvider;

  public BrowsedTodayViewModel_Factory(Provider<WatchLogRepository> watchLogRepositoryProvider) {
    this.watchLogRepositoryProvider = watchLogRepositoryProvider;
  }

  @Override
  public BrowsedTodayViewModel get() {
    // The repository is requested on each get rather than stored, so every new view model gets the
    // provider's current result.
    return newInstance(watchLogRepositoryProvider.get());
  }

  public static BrowsedTodayViewModel_Factory create(
      Provider<WatchLogRepository> watchLogRepositoryProvider) {
    return new BrowsedTodayViewModel_Factory(watchLogRepositoryProvider);
  }

  public static BrowsedTodayViewModel newInstance(WatchLogRepository watchLogRepository) {
    return new BrowsedTodayViewModel(watchLogRepository);
  }
}
