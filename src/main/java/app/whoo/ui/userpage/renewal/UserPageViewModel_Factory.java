/*
 * Creates UserPageViewModel instances from six Providers: the current-user, user, friend and
 * friendship repositories, a DispatcherProvider and a SavedStateHandle. get resolves every
 * Provider afresh on each call and newInstance passes the results positionally to the constructor.
 * Each call therefore returns a new view model. Whether the dependencies are shared between view
 * models depends on how each Provider is scoped, not on this class.
 */
package app.whoo.ui.userpage.renewal;

import androidx.lifecycle.SavedStateHandle;

import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.DispatcherProvider;
import app.whoo.repository.FriendRepository;
import app.whoo.repository.FriendshipRepository;
import app.whoo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserPageViewModel_Factory implements Factory<UserPageViewModel> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<FriendshipRepository> friendshipRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Only stores the Providers; nothing is resolved until get is called.
  public UserPageViewModel_Factory(Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<FriendshipRepository> friendshipRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.friendshipRepositoryProvider = friendshipRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public UserPageViewModel get() {
    // Java evaluates the arguments left to right, so the Providers are asked in constructor order.
    // If one throws, the later ones are not asked and no view model is built.
    return newInstance(currentUserRepositoryProvider.get(), userRepositoryProvider.get(), friendRepositoryProvider.get(), friendshipRepositoryProvider.get(), dispatcherProvider.get(), savedStateHandleProvider.get());
  }

  // Static counterpart of the constructor with the same six Providers in the same order.
  public static UserPageViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<FriendshipRepository> friendshipRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new UserPageViewModel_Factory(currentUserRepositoryProvider, userRepositoryProvider, friendRepositoryProvider, friendshipRepositoryProvider, dispatcherProvider, savedStateHandleProvider);
  }

  // Parameter order must match the constructor's. All six types differ, so a swapped argument
  // fails to compile instead of miswiring silently.
  public static UserPageViewModel newInstance(CurrentUserRepository currentUserRepository,
      UserRepository userRepository, FriendRepository friendRepository,
      FriendshipRepository friendshipRepository, DispatcherProvider dispatcherProvider,
      SavedStateHandle savedStateHandle) {
    return new UserPageViewModel(currentUserRepository, userRepository, friendRepository, friendshipRepository, dispatcherProvider, savedStateHandle);
  }
}
