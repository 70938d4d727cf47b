/*
 * Creates FriendListViewModel for Dagger, taking a SavedStateHandle from the provider on every
 * get() call, so each new ViewModel is built with the handle the provider returns at that moment.
 */
package app.whoo.ui.my_page.friend_list;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FriendListViewModel_Factory implements Factory<FriendListViewModel> {
  private final Provider<SavedStateHandle> handleProvider;

  public FriendListViewModel_Factory(Provider<SavedStateHandle> handleProvider) {
    this.handleProvider = handleProvider;
  }

  @Override
  public FriendListViewModel get() {
    return newInstance(handleProvider.get());
  }

  public static FriendListViewModel_Factory create(Provider<SavedStateHandle> handleProvider) {
    return new FriendListViewModel_Factory(handleProvider);
  }

  // Lets callers that already hold a handle build the ViewModel without a factory instance.
  public static FriendListViewModel newInstance(SavedStateHandle handle) {
    return new FriendListViewModel(handle);
  }
}
