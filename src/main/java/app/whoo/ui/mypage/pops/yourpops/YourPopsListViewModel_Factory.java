/*
 * Builds YourPopsListViewModel instances for dependency injection. The factory keeps providers for
 * the user and current-user repositories and resolves nothing until get() runs. get() reads one
 * value from each provider and passes them to newInstance, which calls the view model constructor.
 */
package app.whoo.ui.mypage.pops.yourpops;

import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class YourPopsListViewModel_Factory implements Factory<YourPopsListViewModel> {
  // Supplies the constructor's first argument and is read again on each get().
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public YourPopsListViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public YourPopsListViewModel get() {
    // Each call makes a new view model. The user repository provider is read before the
    // current-user one, so if the first provider throws, the second is never asked.
    return newInstance(userRepositoryProvider.get(), currentUserRepositoryProvider.get());
  }

  public static YourPopsListViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new YourPopsListViewModel_Factory(userRepositoryProvider, currentUserRepositoryProvider);
  }

  // Argument order follows the view model constructor: user repository first, current-user
  // repository second. The two types differ, so a swap would not compile.
  public static YourPopsListViewModel newInstance(UserRepository userRepository,
      CurrentUserRepository currentUserRepository) {
    return new YourPopsListViewModel(userRepository, currentUserRepository);
  }
}
