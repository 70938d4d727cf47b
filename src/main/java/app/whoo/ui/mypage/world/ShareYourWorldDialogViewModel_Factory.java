/*
 * Builds ShareYourWorldDialogViewModel instances from the current-user repository and the
 * your-world repository. The factory stores two providers and resolves nothing until get() runs.
 * get() then reads each provider once and passes the values to newInstance, which calls the view
 * model constructor.
 */
package app.whoo.ui.mypage.world;

import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.yourworld.YourWorldRepository;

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
public final class ShareYourWorldDialogViewModel_Factory implements Factory<ShareYourWorldDialogViewModel> {
  // Supplies the constructor's first argument and is read again on every get().
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<YourWorldRepository> yourWorldRepositoryProvider;

  public ShareYourWorldDialogViewModel_Factory(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<YourWorldRepository> yourWorldRepositoryProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.yourWorldRepositoryProvider = yourWorldRepositoryProvider;
  }

  @Override
  public ShareYourWorldDialogViewModel get() {
    // Each call returns a new view model. The current-user provider is read first, so if it
    // throws, the your-world provider is not asked.
    return newInstance(currentUserRepositoryProvider.get(), yourWorldRepositoryProvider.get());
  }

  public static ShareYourWorldDialogViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<YourWorldRepository> yourWorldRepositoryProvider) {
    return new ShareYourWorldDialogViewModel_Factory(currentUserRepositoryProvider, yourWorldRepositoryProvider);
  }

  // Parameter order follows the view model constructor: the current-user repository, then the
  // your-world repository. The types differ, so swapping them would not compile.
  public static ShareYourWorldDialogViewModel newInstance(
      CurrentUserRepository currentUserRepository, YourWorldRepository yourWorldRepository) {
    return new ShareYourWorldDialogViewModel(currentUserRepository, yourWorldRepository);
  }
}
