/*
 * Creates UserLocationApi instances for Dagger by resolving a Retrofit through the injected
 * provider and letting the NetworkModule singleton build the service, which must not be null.
 */
package app.whoo.di;

import app.whoo.api.UserLocationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideUserLocationApiFactory implements Factory<UserLocationApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserLocationApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserLocationApi get() {
    // The provider is consulted on every call, so this factory keeps no UserLocationApi of its
    // own.
    return provideUserLocationApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserLocationApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserLocationApiFactory(retrofitProvider);
  }

  public static UserLocationApi provideUserLocationApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserLocationApi(retrofit));
  }
}
