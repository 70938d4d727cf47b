/*
 * Builds the AccountApi for Dagger: get() pulls a Retrofit from the injected provider and passes
 * it to the NetworkModule singleton, which creates the service.
 */
package app.whoo.di;

import app.whoo.api.AccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAccountApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApi get() {
    return provideAccountApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAccountApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAccountApiFactory(retrofitProvider);
  }

  public static AccountApi provideAccountApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws at once if the module returns null, so neither this static
    // path nor get() ever hands out a null AccountApi.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAccountApi(retrofit));
  }
}
