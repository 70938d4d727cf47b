/*
 * Supplies FirebaseRemoteConfig to Dagger with no dependencies: get() and the static
 * provideRemoteConfig both ask the NetworkModule singleton and reject a null result.
 */
package app.whoo.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig();
  }

  public static NetworkModule_ProvideRemoteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig provideRemoteConfig() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRemoteConfig());
  }

  // Holder idiom: the single stateless factory is created on the first create() call and shared by
  // all later callers.
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideRemoteConfigFactory INSTANCE = new NetworkModule_ProvideRemoteConfigFactory();
  }
}
