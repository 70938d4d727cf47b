/*
 * Dagger factory for RoomApi that asks its provider for a Retrofit on each get() and has the
 * NetworkModule singleton turn it into the service, failing on a null result.
 */
package app.whoo.di;

import app.whoo.api.RoomApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideRoomApiFactory implements Factory<RoomApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRoomApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomApi get() {
    return provideRoomApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideRoomApiFactory create(Provider<Retrofit> retrofitProvider) {
    // Construction stores the provider only; the Retrofit is not touched until get().
    return new NetworkModule_ProvideRoomApiFactory(retrofitProvider);
  }

  public static RoomApi provideRoomApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRoomApi(retrofit));
  }
}
