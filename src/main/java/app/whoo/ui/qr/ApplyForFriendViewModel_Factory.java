/*
 * Creates ApplyForFriendViewModel instances for Dagger from four providers: the current-user, user
 * and friend repositories plus a SavedStateHandle. The constructor only stores the providers. Each
 * get() asks all four for a value and passes them, in that fixed order, through newInstance to the
 * view model's constructor. create() is a static alias for the constructor, and newInstance can be
 * used directly when the dependencies are already in hand.
 */
package app.whoo.ui.qr;

import androidx.lifecycle.SavedStateHandle;

import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.FriendRepository;
import app.whoo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplyForFriendViewModel_Factory implements Factory<ApplyForFriendViewModel> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<SavedStateHandle> handleProvider;

  public ApplyForFriendViewModel_Factory(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public ApplyForFriendViewModel get() {
    // Values are fetched on every call, so whether two view models share a repository is decided
    // by the providers' scoping, not here. The argument order must match newInstance's parameter
    // list, or the repositories would be swapped.
    return newInstance(currentUserRepositoryProvider.get(), userRepositoryProvider.get(), friendRepositoryProvider.get(), handleProvider.get());
  }

  public static ApplyForFriendViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    return new ApplyForFriendViewModel_Factory(currentUserRepositoryProvider, userRepositoryProvider, friendRepositoryProvider, handleProvider);
  }

  public static ApplyForFriendViewModel newInstance(
      CurrentUserRepository currentUserRepository, UserRepository userRepository,
      FriendRepository friendRepository, SavedStateHandle handle) {
    return new ApplyForFriendViewModel(currentUserRepository, userRepository, friendRepository, handle);
  }
}
