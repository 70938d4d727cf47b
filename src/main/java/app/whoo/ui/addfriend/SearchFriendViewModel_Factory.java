/*
 * Builds SearchFriendViewModel instances for Dagger from providers of the current-user repository
 * and the friend repository. get() takes one value from each provider and passes both to the
 * static newInstance, which calls the constructor. create wraps given providers in a new factory.
 */
package app.whoo.ui.addfriend;

import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.FriendRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFriendViewModel_Factory implements Factory<SearchFriendViewModel> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  public SearchFriendViewModel_Factory(Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  @Override
  public SearchFriendViewModel get() {
    // The current-user repository is passed first, matching the constructor's parameter order. A
    // new view model results from each call.
    return newInstance(currentUserRepositoryProvider.get(), friendRepositoryProvider.get());
  }

  public static SearchFriendViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider) {
    return new SearchFriendViewModel_Factory(currentUserRepositoryProvider, friendRepositoryProvider);
  }

  public static SearchFriendViewModel newInstance(CurrentUserRepository currentUserRepository,
      FriendRepository friendRepository) {
    return new SearchFriendViewModel(currentUserRepository, friendRepository);
  }
}
