/*
 * Dagger factory that builds AcceptFriendViewModel from four providers. get() asks each provider
 * for a value on every call and passes them in constructor order: context, user repository, friend
 * repository, saved state handle. create only wraps the providers, while newInstance calls the
 * constructor directly and needs no providers at all.
 */
package app.whoo.ui.friend;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.whoo.repository.FriendRepository;
import app.whoo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AcceptFriendViewModel_Factory implements Factory<AcceptFriendViewModel> {
  // Providers are kept rather than their values, so each get() call can receive fresh instances if
  // the bindings are unscoped.
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<SavedStateHandle> handleProvider;

  public AcceptFriendViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public AcceptFriendViewModel get() {
    // The argument order must match the AcceptFriendViewModel constructor; a new ViewModel is
    // built on every call and nothing is cached here.
    return newInstance(contextProvider.get(), userRepositoryProvider.get(), friendRepositoryProvider.get(), handleProvider.get());
  }

  public static AcceptFriendViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    return new AcceptFriendViewModel_Factory(contextProvider, userRepositoryProvider, friendRepositoryProvider, handleProvider);
  }

  // Static so the constructor can be called without building a factory first.
  public static AcceptFriendViewModel newInstance(Context context, UserRepository userRepository,
      FriendRepository friendRepository, SavedStateHandle handle) {
    return new AcceptFriendViewModel(context, userRepository, friendRepository, handle);
  }
}
