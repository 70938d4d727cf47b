/*
 * Builds SettingMonitoringSpotViewModel instances for Dagger from three stored providers:
 * application Context, spots repository and saved-state handle. Every get() resolves each provider
 * once and hands the values to newInstance, which always calls the constructor, so no instance is
 * reused between calls.
 */
package app.whoo.ui.premium;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.whoo.repository.SpotsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingMonitoringSpotViewModel_Factory implements Factory<SettingMonitoringSpotViewModel> {
  /**
   * Supplies the Context passed to the constructor as its first argument, named application.
   */
  private final Provider<Context> applicationProvider;

  private final Provider<SpotsRepository> spotsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SettingMonitoringSpotViewModel_Factory(Provider<Context> applicationProvider,
      Provider<SpotsRepository> spotsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.spotsRepositoryProvider = spotsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SettingMonitoringSpotViewModel get() {
    // Arguments follow the constructor's order; if any provider throws, the exception propagates
    // and no view model is built.
    return newInstance(applicationProvider.get(), spotsRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SettingMonitoringSpotViewModel_Factory create(
      Provider<Context> applicationProvider, Provider<SpotsRepository> spotsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SettingMonitoringSpotViewModel_Factory(applicationProvider, spotsRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Constructs the view model directly from resolved values, bypassing the providers.
   */
  public static SettingMonitoringSpotViewModel newInstance(Context application,
      SpotsRepository spotsRepository, SavedStateHandle savedStateHandle) {
    return new SettingMonitoringSpotViewModel(application, spotsRepository, savedStateHandle);
  }
}
