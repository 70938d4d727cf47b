/*
 * Constructs PlaceDetailViewModel from a locations repository and a SavedStateHandle, both drawn
 * from providers held since construction. get fetches the two values in the constructor's
 * parameter order and passes them to newInstance, which calls the constructor. create is a static
 * shortcut for the constructor.
 */
package app.whoo.ui.search;

import androidx.lifecycle.SavedStateHandle;

import app.whoo.repository.locations.LocationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceDetailViewModel_Factory implements Factory<PlaceDetailViewModel> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PlaceDetailViewModel_Factory(Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PlaceDetailViewModel get() {
    // The SavedStateHandle comes from a provider just like the repository does. Each view model
    // therefore receives whatever handle that provider yields at the moment get runs, and nothing
    // is stored between calls.
    return newInstance(locationsRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static PlaceDetailViewModel_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PlaceDetailViewModel_Factory(locationsRepositoryProvider, savedStateHandleProvider);
  }

  public static PlaceDetailViewModel newInstance(LocationsRepository locationsRepository,
      SavedStateHandle savedStateHandle) {
    return new PlaceDetailViewModel(locationsRepository, savedStateHandle);
  }
}
