/*
 * Creates MaintenanceViewModel for Dagger, taking a SavedStateHandle from the provider on every
 * get() call, so each new ViewModel is built with the handle the provider returns at that moment.
 */
package app.whoo.ui.my_page.maintenance;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaintenanceViewModel_Factory implements Factory<MaintenanceViewModel> {
  private final Provider<SavedStateHandle> handleProvider;

  public MaintenanceViewModel_Factory(Provider<SavedStateHandle> handleProvider) {
    this.handleProvider = handleProvider;
  }

  @Override
  public MaintenanceViewModel get() {
    return newInstance(handleProvider.get());
  }

  public static MaintenanceViewModel_Factory create(Provider<SavedStateHandle> handleProvider) {
    return new MaintenanceViewModel_Factory(handleProvider);
  }

  // Lets callers that already hold a handle build the ViewModel without a factory instance.
  public static MaintenanceViewModel newInstance(SavedStateHandle handle) {
    return new MaintenanceViewModel(handle);
  }
}
