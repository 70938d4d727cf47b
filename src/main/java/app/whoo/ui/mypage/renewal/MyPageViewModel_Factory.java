/*
 * Builds MyPageViewModel instances from five dependencies: an Android Context, the current-user,
 * friend and user repositories, and the shared-preferences helper. The constructor and create()
 * only store the providers. get() resolves each provider once per call and hands the values to
 * newInstance, which calls the view model constructor in the same order.
 */
package app.whoo.ui.mypage.renewal;

import android.content.Context;

import app.whoo.SharedPreferencesHelper;
import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.FriendRepository;
import app.whoo.repository.UserRepository;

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
public final class MyPageViewModel_Factory implements Factory<MyPageViewModel> {
  // Gives the Context that becomes the constructor's first argument.
  private final Provider<Context> contextProvider;

  // Supplies the current-user repository, passed as the second constructor argument under the
  // parameter name current.
  private final Provider<CurrentUserRepository> currentProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public MyPageViewModel_Factory(Provider<Context> contextProvider,
      Provider<CurrentUserRepository> currentProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.currentProvider = currentProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public MyPageViewModel get() {
    // Arguments are evaluated left to right, so the Context provider is read first and the
    // preferences helper last. If any provider throws, the later ones are not asked and no view
    // model is returned.
    return newInstance(contextProvider.get(), currentProvider.get(), friendRepositoryProvider.get(), userRepositoryProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static MyPageViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CurrentUserRepository> currentProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new MyPageViewModel_Factory(contextProvider, currentProvider, friendRepositoryProvider, userRepositoryProvider, sharedPreferencesHelperProvider);
  }

  // The five parameter types are all distinct, so an order mismatch with the MyPageViewModel
  // constructor shows up as a compile error rather than as wrongly wired dependencies.
  public static MyPageViewModel newInstance(Context context,
      CurrentUserRepository current, FriendRepository friendRepository,
      UserRepository userRepository, SharedPreferencesHelper sharedPreferencesHelper) {
    return new MyPageViewModel(context, current, friendRepository, userRepository, sharedPreferencesHelper);
  }
}
