/*
 * Provides StampApi to Dagger: each get() obtains a Retrofit from the provider, hands it to the
 * NetworkModule singleton, and checks that the returned service is not null.
 */
package app.whoo.di;

import app.whoo.api.StampApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideStampApiFactory implements Factory<StampApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideStampApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StampApi get() {
    return provideStampApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideStampApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideStampApiFactory(retrofitProvider);
  }

  // Static form of get() for callers that already hold a Retrofit and need no provider.
  public static StampApi provideStampApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStampApi(retrofit));
  }
}
