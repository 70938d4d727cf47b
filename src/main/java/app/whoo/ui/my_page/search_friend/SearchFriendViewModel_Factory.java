/*
 * Builds SearchFriendViewModel for Dagger from a FriendRepository and a SavedStateHandle. get asks
 * both providers again on every call and passes the results through newInstance to the
 * constructor, so each call returns a new view model. create wires a factory from the two
 * providers, and newInstance builds a view model from values already in hand.
 */
package app.whoo.ui.my_page.search_friend;

import androidx.lifecycle.SavedStateHandle;

import app.whoo.repository.FriendRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchFriendViewModel_Factory implements Factory<SearchFriendViewModel> {
  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<SavedStateHandle> handleProvider;

  public SearchFriendViewModel_Factory(Provider<FriendRepository> friendRepositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public SearchFriendViewModel get() {
    // Arguments are passed in the constructor's order, repository first and handle second.
    return newInstance(friendRepositoryProvider.get(), handleProvider.get());
  }

  public static SearchFriendViewModel_Factory create(
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    return new SearchFriendViewModel_Factory(friendRepositoryProvider, handleProvider);
  }

  public static SearchFriendViewModel newInstance(FriendRepository friendRepository,
      SavedStateHandle handle) {
    return new SearchFriendViewModel(friendRepository, handle);
  }
}
