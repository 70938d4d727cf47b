/*
 * Produces MaintenanceApi for Dagger from a Retrofit supplied by the provider, leaving
 * construction to the NetworkModule singleton.
 */
package app.whoo.di;

import app.whoo.api.MaintenanceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideMaintenanceApiFactory implements Factory<MaintenanceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMaintenanceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MaintenanceApi get() {
    // The Retrofit is fetched at call time, not in the constructor, so the dependency is resolved
    // each time a MaintenanceApi is needed.
    return provideMaintenanceApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideMaintenanceApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMaintenanceApiFactory(retrofitProvider);
  }

  // Static entry point usable without a factory instance; throws if the module yields null.
  public static MaintenanceApi provideMaintenanceApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMaintenanceApi(retrofit));
  }
}
