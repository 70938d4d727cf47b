/*
 * Dagger factory for MapsViewModel that draws on eight providers: current user, locations, app
 * settings, friends, rooms, encrypted and plain preference helpers, and stamps. get() resolves
 * each provider once per call and builds a new ViewModel. Since it holds providers and not values,
 * scoping is decided by the bindings that supply them. create wraps the providers in a factory,
 * while newInstance calls the constructor directly with ready values, for example in tests. The
 * argument order is the same in the fields, the constructor, create, get and newInstance, and must
 * match the MapsViewModel constructor.
 */
package app.whoo.ui.maps;

import app.whoo.EncryptedSpHelper;
import app.whoo.SharedPreferencesHelper;
import app.whoo.repository.AppSettingsRepository;
import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.FriendRepository;
import app.whoo.repository.RoomRepository;
import app.whoo.repository.StampRepository;
import app.whoo.repository.locations.LocationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapsViewModel_Factory implements Factory<MapsViewModel> {
  // Each field holds a provider, not a value, so nothing is resolved until get() runs.
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<EncryptedSpHelper> encryptedSpHelperProvider;

  private final Provider<StampRepository> stampRepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  // Only stores the providers; no dependency is resolved here, so building the factory costs no
  // repository setup.
  public MapsViewModel_Factory(Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<EncryptedSpHelper> encryptedSpHelperProvider,
      Provider<StampRepository> stampRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.encryptedSpHelperProvider = encryptedSpHelperProvider;
    this.stampRepositoryProvider = stampRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public MapsViewModel get() {
    // Calls every provider in constructor order on each get(); two calls give two separate
    // ViewModels, and a failing provider stops construction before the constructor runs.
    return newInstance(currentUserRepositoryProvider.get(), locationsRepositoryProvider.get(), appSettingsRepositoryProvider.get(), friendRepositoryProvider.get(), roomRepositoryProvider.get(), encryptedSpHelperProvider.get(), stampRepositoryProvider.get(), sharedPreferencesHelperProvider.get());
  }

  // Static helper that is the same as the public constructor.
  public static MapsViewModel_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<EncryptedSpHelper> encryptedSpHelperProvider,
      Provider<StampRepository> stampRepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new MapsViewModel_Factory(currentUserRepositoryProvider, locationsRepositoryProvider, appSettingsRepositoryProvider, friendRepositoryProvider, roomRepositoryProvider, encryptedSpHelperProvider, stampRepositoryProvider, sharedPreferencesHelperProvider);
  }

  // Bypasses the providers; callers must pass the arguments in this exact order, because types
  // alone do not catch a swap of two values of the same type.
  public static MapsViewModel newInstance(CurrentUserRepository currentUserRepository,
      LocationsRepository locationsRepository, AppSettingsRepository appSettingsRepository,
      FriendRepository friendRepository, RoomRepository roomRepository,
      EncryptedSpHelper encryptedSpHelper, StampRepository stampRepository,
      SharedPreferencesHelper sharedPreferencesHelper) {
    return new MapsViewModel(currentUserRepository, locationsRepository, appSettingsRepository, friendRepository, roomRepository, encryptedSpHelper, stampRepository, sharedPreferencesHelper);
  }
}
