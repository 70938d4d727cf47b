/*
 * Supplies ActionCableClient to Dagger: get() takes a Context from the provider and passes it to
 * the NetworkModule singleton's provideWebsocketClient, then rejects a null client.
 */
package app.whoo.di;

import android.content.Context;

import app.whoo.repository.action_cable.ActionCableClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideWebsocketClientFactory implements Factory<ActionCableClient> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideWebsocketClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Each get() calls the module, so every injection gets its own client.
  @Override
  public ActionCableClient get() {
    return provideWebsocketClient(contextProvider.get());
  }

  public static NetworkModule_ProvideWebsocketClientFactory create(
      Provider<Context> contextProvider) {
    // create() stores the provider only; no Context is requested and no client is built until
    // get() is called.
    return new NetworkModule_ProvideWebsocketClientFactory(contextProvider);
  }

  public static ActionCableClient provideWebsocketClient(Context context) {
    // Throws if the module returns null, so an injected client is never null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWebsocketClient(context));
  }
}
