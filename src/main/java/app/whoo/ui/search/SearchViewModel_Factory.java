/*
 * Constructs SearchViewModel from four dependencies: a current-user repository, a RoomApi, a
 * locations repository and a dispatcher provider, each held as a provider since construction. get
 * fetches one value from every provider in the constructor's parameter order and passes them to
 * newInstance, which calls the constructor. create is a static shortcut for the constructor and
 * fetches nothing.
 */
package app.whoo.ui.search;

import app.whoo.api.RoomApi;
import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.DispatcherProvider;
import app.whoo.repository.locations.LocationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<RoomApi> roomApiProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * This field holds a Provider of DispatcherProvider under the bare name dispatcherProvider. Its
   * value reaches newInstance as the dispatcher parameter.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public SearchViewModel_Factory(Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<RoomApi> roomApiProvider, Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.roomApiProvider = roomApiProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SearchViewModel get() {
    // The four providers are queried left to right. If one of them throws, the later ones are not
    // queried and no view model is built.
    return newInstance(currentUserRepositoryProvider.get(), roomApiProvider.get(), locationsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<RoomApi> roomApiProvider, Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SearchViewModel_Factory(currentUserRepositoryProvider, roomApiProvider, locationsRepositoryProvider, dispatcherProvider);
  }

  public static SearchViewModel newInstance(CurrentUserRepository currentUserRepository,
      RoomApi roomApi, LocationsRepository locationsRepository, DispatcherProvider dispatcher) {
    return new SearchViewModel(currentUserRepository, roomApi, locationsRepository, dispatcher);
  }
}
