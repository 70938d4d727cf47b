/*
 * Dagger factory that builds RoomListViewModel from providers for the room, current-user and
 * room-event repositories. The instance form keeps the three providers. On each get it asks each
 * one for a value and hands the values to newInstance in constructor order. The static create and
 * newInstance let callers build the factory, or the view model, directly.
 */
package app.whoo.ui.chat;

import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.RoomEventRepository;
import app.whoo.repository.RoomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomListViewModel_Factory implements Factory<RoomListViewModel> {
  // Providers are held rather than values, so nothing is resolved until get runs.
  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<RoomEventRepository> roomEventRepositoryProvider;

  public RoomListViewModel_Factory(Provider<RoomRepository> roomRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<RoomEventRepository> roomEventRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.roomEventRepositoryProvider = roomEventRepositoryProvider;
  }

  @Override
  public RoomListViewModel get() {
    // Each call builds a new view model; whether the repositories it receives are shared depends
    // on how their providers are scoped.
    return newInstance(roomRepositoryProvider.get(), currentUserRepositoryProvider.get(), roomEventRepositoryProvider.get());
  }

  public static RoomListViewModel_Factory create(Provider<RoomRepository> roomRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<RoomEventRepository> roomEventRepositoryProvider) {
    return new RoomListViewModel_Factory(roomRepositoryProvider, currentUserRepositoryProvider, roomEventRepositoryProvider);
  }

  // Parameter order must match the RoomListViewModel constructor: room, current user, room events.
  public static RoomListViewModel newInstance(RoomRepository roomRepository,
      CurrentUserRepository currentUserRepository, RoomEventRepository roomEventRepository) {
    return new RoomListViewModel(roomRepository, currentUserRepository, roomEventRepository);
  }
}
