package app.whoo.di;

import app.whoo.repository.action_cable.ActionCableClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideWebsocketClientFactory implements Factory<ActionCableClient> {
  @Override
  public ActionCableClient get() {
    return provideWebsocketClient();
  }

  // Returns one shared factory, but each get() still calls the module. The client is reused only
  // if the module or component caches it.
  public static NetworkModule_ProvideWebsocketClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActionCableClient provideWebsocketClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWebsocketClient());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideWebsocketClientFactory INSTANCE = new NetworkModule_ProvideWebsocketClientFactory();
  }
}
