/*
 * Builds MainActivityViewModel instances by resolving nine repositories and helpers from Dagger
 * providers and passing them to the view model's constructor. The component calls create once to
 * hold the providers, then get each time a view model is needed; get resolves every provider and
 * delegates to newInstance, which is the only place the constructor is called. Nothing is cached
 * here, so each get returns a new view model.
 */
package app.whoo.ui;

import app.whoo.EncryptedSpHelper;
import app.whoo.SharedPreferencesHelper;
import app.whoo.repository.AccountRepository;
import app.whoo.repository.AwsS3Repository;
import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.FirebaseRepository;
import app.whoo.repository.FragmentPageRepository;
import app.whoo.repository.MaintenanceRepository;
import app.whoo.repository.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The nine provider fields correspond one to one with the view model's constructor parameters;
 * adding a constructor parameter requires a new field, constructor argument, create argument and
 * newInstance argument in matching positions.
 */
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<AwsS3Repository> s3RepositoryProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<MaintenanceRepository> maintenanceRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<EncryptedSpHelper> encryptedSpHelperProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  /**
   * Stores the providers without calling them, so construction of this factory never triggers
   * construction of any repository.
   */
  public MainActivityViewModel_Factory(
      Provider<AwsS3Repository> s3RepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<MaintenanceRepository> maintenanceRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<EncryptedSpHelper> encryptedSpHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.s3RepositoryProvider = s3RepositoryProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.maintenanceRepositoryProvider = maintenanceRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.encryptedSpHelperProvider = encryptedSpHelperProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    return newInstance(s3RepositoryProvider.get(), firebaseRepositoryProvider.get(), currentUserRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), maintenanceRepositoryProvider.get(), accountRepositoryProvider.get(), encryptedSpHelperProvider.get(), sharedPreferencesHelperProvider.get(), fragmentPageRepositoryProvider.get());
  }

  /**
   * Static construction path used by the component; it is equivalent to calling the constructor
   * and exists so callers do not depend on the constructor directly.
   */
  public static MainActivityViewModel_Factory create(Provider<AwsS3Repository> s3RepositoryProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<MaintenanceRepository> maintenanceRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<EncryptedSpHelper> encryptedSpHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new MainActivityViewModel_Factory(s3RepositoryProvider, firebaseRepositoryProvider, currentUserRepositoryProvider, remoteConfigRepositoryProvider, maintenanceRepositoryProvider, accountRepositoryProvider, encryptedSpHelperProvider, sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  /**
   * Maps arguments to the constructor in the same order; AwsS3Repository is first and
   * FragmentPageRepository last, and a reorder of the view model's constructor must be mirrored
   * here.
   */
  public static MainActivityViewModel newInstance(AwsS3Repository s3Repository,
      FirebaseRepository firebaseRepository, CurrentUserRepository currentUserRepository,
      RemoteConfigRepository remoteConfigRepository,
      MaintenanceRepository maintenanceRepository, AccountRepository accountRepository,
      EncryptedSpHelper encryptedSpHelper,
      SharedPreferencesHelper sharedPreferencesHelper,
      FragmentPageRepository fragmentPageRepository) {
    return new MainActivityViewModel(s3Repository, firebaseRepository, currentUserRepository, remoteConfigRepository, maintenanceRepository, accountRepository, encryptedSpHelper, sharedPreferencesHelper, fragmentPageRepository);
  }
}
