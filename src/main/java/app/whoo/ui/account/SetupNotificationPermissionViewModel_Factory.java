/*
 * Creates SetupNotificationPermissionViewModel for Dagger from two repository providers. get()
 * asks each provider for its repository only when called and passes both to newInstance.
 * newInstance is the only place in this class that calls the view model's constructor, while
 * create() just wraps the two providers without resolving either.
 */
package app.whoo.ui.account;

import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.FirebaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupNotificationPermissionViewModel_Factory implements Factory<SetupNotificationPermissionViewModel> {
  /**
   * Holds the provider rather than a repository, so no repository is fetched until get() runs.
   */
  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public SetupNotificationPermissionViewModel_Factory(
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public SetupNotificationPermissionViewModel get() {
    // Builds a new view model on every call, taking the Firebase repository first and the
    // current-user repository second.
    return newInstance(firebaseRepositoryProvider.get(), currentUserRepositoryProvider.get());
  }

  public static SetupNotificationPermissionViewModel_Factory create(
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new SetupNotificationPermissionViewModel_Factory(firebaseRepositoryProvider, currentUserRepositoryProvider);
  }

  /**
   * Static, so code that already holds both repositories can build the view model without any
   * providers.
   */
  public static SetupNotificationPermissionViewModel newInstance(
      FirebaseRepository firebaseRepository, CurrentUserRepository currentUserRepository) {
    return new SetupNotificationPermissionViewModel(firebaseRepository, currentUserRepository);
  }
}
