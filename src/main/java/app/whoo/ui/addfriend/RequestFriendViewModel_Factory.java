/*
 * Builds RequestFriendViewModel instances for Dagger from four providers: an application Context,
 * the current-user repository, the user repository and the friend repository. get() takes one
 * value from each provider in that order and passes them to the static newInstance, which calls
 * the constructor. create wraps a given set of providers in a new factory.
 */
package app.whoo.ui.addfriend;

import android.content.Context;

import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.FriendRepository;
import app.whoo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestFriendViewModel_Factory implements Factory<RequestFriendViewModel> {
  /**
   * Supplies the Context that becomes the view model's first constructor argument, named
   * application.
   */
  private final Provider<Context> applicationProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  public RequestFriendViewModel_Factory(Provider<Context> applicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  @Override
  public RequestFriendViewModel get() {
    // A new view model is constructed on every call. The factory keeps no instance between calls.
    return newInstance(applicationProvider.get(), currentUserRepositoryProvider.get(), userRepositoryProvider.get(), friendRepositoryProvider.get());
  }

  public static RequestFriendViewModel_Factory create(
      Provider<Context> applicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider) {
    return new RequestFriendViewModel_Factory(applicationProvider, currentUserRepositoryProvider, userRepositoryProvider, friendRepositoryProvider);
  }

  /**
   * Callers that already hold all four dependencies can build the view model here without
   * providers. The arguments must follow the constructor's order.
   */
  public static RequestFriendViewModel newInstance(final Context application,
      CurrentUserRepository currentUserRepository, UserRepository userRepository,
      FriendRepository friendRepository) {
    return new RequestFriendViewModel(application, currentUserRepository, userRepository, friendRepository);
  }
}
