/*
 * Dagger Factory that creates a RenderTypeViewModel from a SavedStateHandle provider. get fetches
 * a handle and builds a new view model on each call, and newInstance constructs one directly from
 * a handle.
 */
package app.whoo.ui.maps.render_type;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenderTypeViewModel_Factory implements Factory<RenderTypeViewModel> {
  private final Provider<SavedStateHandle> handleProvider;

  public RenderTypeViewModel_Factory(Provider<SavedStateHandle> handleProvider) {
    this.handleProvider = handleProvider;
  }

  @Override
  public RenderTypeViewModel get() {
    return newInstance(handleProvider.get());
  }

  public static RenderTypeViewModel_Factory create(
      Provider<SavedStateHandle> handleProvider) {
    return new RenderTypeViewModel_Factory(handleProvider);
  }

  public static RenderTypeViewModel newInstance(SavedStateHandle handle) {
    return new RenderTypeViewModel(handle);
  }
}
