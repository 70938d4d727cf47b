/*
 * Builds MonitoringSpotListViewModel instances for Dagger from three stored providers: application
 * Context, spots repository and saved-state handle. Every get() asks each provider once and passes
 * the values to newInstance, which always calls the constructor, so each call yields a new view
 * model.
 */
package app.whoo.ui.premium;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.whoo.repository.SpotsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitoringSpotListViewModel_Factory implements Factory<MonitoringSpotListViewModel> {
  /**
   * Supplies the Context passed to the constructor as its first argument, named application.
   */
  private final Provider<Context> applicationProvider;

  private final Provider<SpotsRepository> spotsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MonitoringSpotListViewModel_Factory(Provider<Context> applicationProvider,
      Provider<SpotsRepository> spotsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.spotsRepositoryProvider = spotsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MonitoringSpotListViewModel get() {
    // Provider order matches the constructor: context, repository, saved-state handle; a throwing
    // provider stops the build before the constructor runs.
    return newInstance(applicationProvider.get(), spotsRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static MonitoringSpotListViewModel_Factory create(
      Provider<Context> applicationProvider, Provider<SpotsRepository> spotsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MonitoringSpotListViewModel_Factory(applicationProvider, spotsRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from values already resolved, without any provider.
   */
  public static MonitoringSpotListViewModel newInstance(Context application,
      SpotsRepository spotsRepository, SavedStateHandle savedStateHandle) {
    return new MonitoringSpotListViewModel(application, spotsRepository, savedStateHandle);
  }
}
