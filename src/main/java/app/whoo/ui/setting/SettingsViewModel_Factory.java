/*
 * Builds SettingsViewModel in two steps. get first fetches six dependencies and passes them to
 * newInstance, which calls the constructor: the account, user and current-user repositories, the
 * page repository, the shared-preferences helper and the Firebase repository. It then sets the
 * seventh dependency, the feature provider, as a field through SettingsViewModel_MembersInjector.
 * Each dependency is held as a provider since construction, and create is a static shortcut for
 * the constructor.
 */
package app.whoo.ui.setting;

import app.whoo.FeatureProvider;
import app.whoo.SharedPreferencesHelper;
import app.whoo.repository.AccountRepository;
import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.FirebaseRepository;
import app.whoo.repository.FragmentPageRepository;
import app.whoo.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  /**
   * This provider feeds only the field-injection step in get, never the constructor, and its value
   * is fetched after the six constructor arguments.
   */
  private final Provider<FeatureProvider> featureProvider;

  public SettingsViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<FeatureProvider> featureProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The six providers are queried left to right in constructor order. If any of them throws, no
    // view model is returned and the feature provider is never fetched.
    SettingsViewModel instance = newInstance(accountRepositoryProvider.get(), userRepositoryProvider.get(), currentUserRepositoryProvider.get(), fragmentPageRepositoryProvider.get(), sharedPreferencesHelperProvider.get(), firebaseRepositoryProvider.get());
    // The feature provider is set after construction, so the constructor body runs before this
    // field is assigned.
    SettingsViewModel_MembersInjector.injectFeatureProvider(instance, featureProvider.get());
    // When this method returns, all seven dependencies have been supplied.
    return instance;
  }

  public static SettingsViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<FeatureProvider> featureProvider) {
    return new SettingsViewModel_Factory(accountRepositoryProvider, userRepositoryProvider, currentUserRepositoryProvider, fragmentPageRepositoryProvider, sharedPreferencesHelperProvider, firebaseRepositoryProvider, featureProvider);
  }

  /**
   * newInstance alone does not set featureProvider. A caller that uses it directly has to call
   * SettingsViewModel_MembersInjector.injectFeatureProvider afterwards to get the same result as
   * get.
   */
  public static SettingsViewModel newInstance(AccountRepository accountRepository,
      UserRepository userRepository, CurrentUserRepository currentUserRepository,
      FragmentPageRepository fragmentPageRepository,
      SharedPreferencesHelper sharedPreferencesHelper, FirebaseRepository firebaseRepository) {
    return new SettingsViewModel(accountRepository, userRepository, currentUserRepository, fragmentPageRepository, sharedPreferencesHelper, firebaseRepository);
  }
}
