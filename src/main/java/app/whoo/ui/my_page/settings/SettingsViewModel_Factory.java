/*
 * Builds SettingsViewModel for Dagger from a single SavedStateHandle provider. get asks the
 * provider again on every call and passes the handle through newInstance, so each call returns a
 * new view model.
 */
package app.whoo.ui.my_page.settings;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SavedStateHandle> handleProvider;

  public SettingsViewModel_Factory(Provider<SavedStateHandle> handleProvider) {
    this.handleProvider = handleProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The handle is fetched at call time, not when the factory is built.
    return newInstance(handleProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<SavedStateHandle> handleProvider) {
    return new SettingsViewModel_Factory(handleProvider);
  }

  public static SettingsViewModel newInstance(SavedStateHandle handle) {
    return new SettingsViewModel(handle);
  }
}
