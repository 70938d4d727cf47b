/*
 * Builds the OkHttpClient for Dagger from two interceptors: get() resolves an
 * AuthHeaderInterceptor and a NoContentInterceptor from their providers and passes both to the
 * NetworkModule singleton, which assembles the client. The order in which the interceptors sit on
 * the client is decided inside the module, not here.
 */
package app.whoo.di;

import app.whoo.api.AuthHeaderInterceptor;
import app.whoo.api.NoContentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthHeaderInterceptor> interceptorProvider;

  private final Provider<NoContentInterceptor> noContentInterceptorProvider;

  public NetworkModule_ProvideOkhttpClientFactory(
      Provider<AuthHeaderInterceptor> interceptorProvider,
      Provider<NoContentInterceptor> noContentInterceptorProvider) {
    this.interceptorProvider = interceptorProvider;
    this.noContentInterceptorProvider = noContentInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried on every call, auth first and then no-content, before the module
    // method runs.
    return provideOkhttpClient(interceptorProvider.get(), noContentInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkhttpClientFactory create(
      Provider<AuthHeaderInterceptor> interceptorProvider,
      Provider<NoContentInterceptor> noContentInterceptorProvider) {
    return new NetworkModule_ProvideOkhttpClientFactory(interceptorProvider, noContentInterceptorProvider);
  }

  public static OkHttpClient provideOkhttpClient(AuthHeaderInterceptor interceptor,
      NoContentInterceptor noContentInterceptor) {
    // A null client from the module is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkhttpClient(interceptor, noContentInterceptor));
  }
}
