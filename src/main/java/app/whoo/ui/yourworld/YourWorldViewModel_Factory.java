/*
 * Builds YourWorldViewModel instances from thirteen providers covering the application Context,
 * footprint repositories and upload records, encrypted preferences, S3 uploads, the current user,
 * friends, a footprints cache, page state, a SavedStateHandle and coroutine dispatchers. get()
 * takes one value from every provider and passes them all, in constructor order, to newInstance,
 * which calls the view model constructor. The factory holds only providers, so every get()
 * produces a new view model, and how much is shared between view models depends on how each
 * dependency is scoped.
 */
package app.whoo.ui.yourworld;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.whoo.EncryptedSpHelper;
import app.whoo.footprints.UserFootprintsCache;
import app.whoo.network.connectivity.NetworkConnectivityFrameworkManager;
import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.DispatcherProvider;
import app.whoo.repository.FragmentPageRepository;
import app.whoo.repository.FriendRepository;
import app.whoo.repository.footprints.FootprintsRepository;
import app.whoo.repository.footprints_upload.FootprintsS3Repository;
import app.whoo.repository.footprints_upload_records.FootprintsUploadRecordsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YourWorldViewModel_Factory implements Factory<YourWorldViewModel> {
  private final Provider<Context> applicationProvider;

  /**
   * This and footprintsRepositoryProvider both provide FootprintsRepository. Each is asked
   * separately, so whether the view model gets one instance or two depends on how that type is
   * bound.
   */
  private final Provider<FootprintsRepository> repositoryProvider;

  /**
   * The SavedStateHandle comes from the view-model component that asks for this view model, which
   * gives it the saved state of that view model.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<NetworkConnectivityFrameworkManager> networkConnectivityFrameworkManagerProvider;

  private final Provider<FootprintsRepository> footprintsRepositoryProvider;

  private final Provider<FootprintsUploadRecordsRepository> footprintsUploadRecordsRepositoryProvider;

  private final Provider<EncryptedSpHelper> encryptedSpHelperProvider;

  private final Provider<FootprintsS3Repository> footprintsS3RepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<UserFootprintsCache> userFootprintsCacheProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  /**
   * Despite its name, this is a Provider of DispatcherProvider, and its get() returns the
   * DispatcherProvider handed to the view model.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Stores all thirteen providers without calling any of them. No dependency is created until
   * get() runs.
   */
  public YourWorldViewModel_Factory(Provider<Context> applicationProvider,
      Provider<FootprintsRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkConnectivityFrameworkManager> networkConnectivityFrameworkManagerProvider,
      Provider<FootprintsRepository> footprintsRepositoryProvider,
      Provider<FootprintsUploadRecordsRepository> footprintsUploadRecordsRepositoryProvider,
      Provider<EncryptedSpHelper> encryptedSpHelperProvider,
      Provider<FootprintsS3Repository> footprintsS3RepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<UserFootprintsCache> userFootprintsCacheProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.networkConnectivityFrameworkManagerProvider = networkConnectivityFrameworkManagerProvider;
    this.footprintsRepositoryProvider = footprintsRepositoryProvider;
    this.footprintsUploadRecordsRepositoryProvider = footprintsUploadRecordsRepositoryProvider;
    this.encryptedSpHelperProvider = encryptedSpHelperProvider;
    this.footprintsS3RepositoryProvider = footprintsS3RepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.userFootprintsCacheProvider = userFootprintsCacheProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public YourWorldViewModel get() {
    // Calls all thirteen providers once each and passes the results in constructor order. The two
    // FootprintsRepository arguments are in second and fifth place; because they share a type,
    // swapping them would still compile while changing which value each parameter gets.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), savedStateHandleProvider.get(), networkConnectivityFrameworkManagerProvider.get(), footprintsRepositoryProvider.get(), footprintsUploadRecordsRepositoryProvider.get(), encryptedSpHelperProvider.get(), footprintsS3RepositoryProvider.get(), currentUserRepositoryProvider.get(), friendRepositoryProvider.get(), userFootprintsCacheProvider.get(), fragmentPageRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point that builds the factory from its providers. The parameter order matches the
   * constructor and must stay in step with it.
   */
  public static YourWorldViewModel_Factory create(Provider<Context> applicationProvider,
      Provider<FootprintsRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkConnectivityFrameworkManager> networkConnectivityFrameworkManagerProvider,
      Provider<FootprintsRepository> footprintsRepositoryProvider,
      Provider<FootprintsUploadRecordsRepository> footprintsUploadRecordsRepositoryProvider,
      Provider<EncryptedSpHelper> encryptedSpHelperProvider,
      Provider<FootprintsS3Repository> footprintsS3RepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<UserFootprintsCache> userFootprintsCacheProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new YourWorldViewModel_Factory(applicationProvider, repositoryProvider, savedStateHandleProvider, networkConnectivityFrameworkManagerProvider, footprintsRepositoryProvider, footprintsUploadRecordsRepositoryProvider, encryptedSpHelperProvider, footprintsS3RepositoryProvider, currentUserRepositoryProvider, friendRepositoryProvider, userFootprintsCacheProvider, fragmentPageRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds the view model directly from ready values, without providers. The first and fifth
   * parameters are both FootprintsRepository, so callers must keep their order matching the
   * constructor's.
   */
  public static YourWorldViewModel newInstance(Context application, FootprintsRepository repository,
      SavedStateHandle savedStateHandle,
      NetworkConnectivityFrameworkManager networkConnectivityFrameworkManager,
      FootprintsRepository footprintsRepository,
      FootprintsUploadRecordsRepository footprintsUploadRecordsRepository,
      EncryptedSpHelper encryptedSpHelper, FootprintsS3Repository footprintsS3Repository,
      CurrentUserRepository currentUserRepository, FriendRepository friendRepository,
      UserFootprintsCache userFootprintsCache, FragmentPageRepository fragmentPageRepository,
      DispatcherProvider dispatcherProvider) {
    return new YourWorldViewModel(application, repository, savedStateHandle, networkConnectivityFrameworkManager, footprintsRepository, footprintsUploadRecordsRepository, encryptedSpHelper, footprintsS3Repository, currentUserRepository, friendRepository, userFootprintsCache, fragmentPageRepository, dispatcherProvider);
  }
}
