/*
 * Builds PopsViewModel objects for Dagger: get reads one CurrentUserRepository and one
 * UserRepository from the stored providers and passes them to newInstance, which calls the
 * constructor. Each get makes a new view model.
 */
package app.whoo.ui.mypage.pops;

import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopsViewModel_Factory implements Factory<PopsViewModel> {
  /**
   * Holds the CurrentUserRepository provider despite its shorter name; it feeds the first
   * constructor argument.
   */
  private final Provider<CurrentUserRepository> currentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PopsViewModel_Factory(Provider<CurrentUserRepository> currentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.currentProvider = currentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PopsViewModel get() {
    // Current-user repository goes first, then the user repository, matching PopsViewModel's
    // constructor order.
    return newInstance(currentProvider.get(), userRepositoryProvider.get());
  }

  public static PopsViewModel_Factory create(Provider<CurrentUserRepository> currentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PopsViewModel_Factory(currentProvider, userRepositoryProvider);
  }

  /**
   * Static, so callers holding both repositories can construct the view model directly.
   */
  public static PopsViewModel newInstance(CurrentUserRepository current,
      UserRepository userRepository) {
    return new PopsViewModel(current, userRepository);
  }
}
