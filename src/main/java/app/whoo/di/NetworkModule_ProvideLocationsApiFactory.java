/*
 * Dagger factory for LocationsApi: get() resolves a Retrofit through its provider, lets the
 * NetworkModule singleton build the service from it, then rejects a null result.
 */
package app.whoo.di;

import app.whoo.api.LocationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideLocationsApiFactory implements Factory<LocationsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLocationsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationsApi get() {
    // Each call asks the provider again, so this factory keeps no LocationsApi instance of its
    // own.
    return provideLocationsApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideLocationsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    // create() only wraps the provider; no Retrofit is requested until get() runs.
    return new NetworkModule_ProvideLocationsApiFactory(retrofitProvider);
  }

  public static LocationsApi provideLocationsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLocationsApi(retrofit));
  }
}
