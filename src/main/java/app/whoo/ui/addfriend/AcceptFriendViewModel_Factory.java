/*
 * Builds AcceptFriendViewModel instances from five providers: a Context, the friend, friendship
 * and current-user repositories, and the shared preferences helper. create wraps the providers in
 * a factory, get pulls one value from each provider and passes them to newInstance, and
 * newInstance calls the view model's constructor. Because get reads the providers again on every
 * call, each call returns a new view model. Whether the dependencies themselves are shared between
 * those view models is decided by the providers' scoping.
 */
package app.whoo.ui.addfriend;

import android.content.Context;

import app.whoo.SharedPreferencesHelper;
import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.FriendRepository;
import app.whoo.repository.FriendshipRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AcceptFriendViewModel_Factory implements Factory<AcceptFriendViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<FriendshipRepository> friendshipRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public AcceptFriendViewModel_Factory(Provider<Context> contextProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<FriendshipRepository> friendshipRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.friendshipRepositoryProvider = friendshipRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  // Reads the providers in the constructor's argument order: context, friend, friendship, current
  // user, then preferences. Adding or reordering a constructor parameter means changing this call,
  // create and newInstance together.
  @Override
  public AcceptFriendViewModel get() {
    return newInstance(contextProvider.get(), friendRepositoryProvider.get(), friendshipRepositoryProvider.get(), currentUserRepositoryProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static AcceptFriendViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<FriendshipRepository> friendshipRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new AcceptFriendViewModel_Factory(contextProvider, friendRepositoryProvider, friendshipRepositoryProvider, currentUserRepositoryProvider, sharedPreferencesHelperProvider);
  }

  // Static, so code that already holds concrete dependencies can build the view model without
  // going through any provider.
  public static AcceptFriendViewModel newInstance(Context context,
      FriendRepository friendRepository, FriendshipRepository friendshipRepository,
      CurrentUserRepository currentUserRepository,
      SharedPreferencesHelper sharedPreferencesHelper) {
    return new AcceptFriendViewModel(context, friendRepository, friendshipRepository, currentUserRepository, sharedPreferencesHelper);
  }
}
