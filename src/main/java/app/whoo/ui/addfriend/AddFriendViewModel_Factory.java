/*
 * Creates AddFriendViewModel instances from a Context, the shared preferences helper and the user
 * repository. get reads each of the three providers once per call and forwards the values to
 * newInstance, which calls the constructor. A new view model results from every get call.
 */
package app.whoo.ui.addfriend;

import android.content.Context;

import app.whoo.SharedPreferencesHelper;
import app.whoo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AddFriendViewModel_Factory implements Factory<AddFriendViewModel> {
  private final Provider<Context> applicationProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AddFriendViewModel_Factory(Provider<Context> applicationProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  // Argument order here (context, preferences, user repository) must track the view model
  // constructor. The provider field named applicationProvider supplies a plain Context.
  @Override
  public AddFriendViewModel get() {
    return newInstance(applicationProvider.get(), sharedPreferencesHelperProvider.get(), userRepositoryProvider.get());
  }

  public static AddFriendViewModel_Factory create(Provider<Context> applicationProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AddFriendViewModel_Factory(applicationProvider, sharedPreferencesHelperProvider, userRepositoryProvider);
  }

  // Static entry point for building the view model directly from already resolved dependencies.
  public static AddFriendViewModel newInstance(Context application,
      SharedPreferencesHelper sharedPreferencesHelper, UserRepository userRepository) {
    return new AddFriendViewModel(application, sharedPreferencesHelper, userRepository);
  }
}
