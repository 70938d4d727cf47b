/*
 * Creates RemoteConfigRepositoryImpl around the FirebaseRemoteConfig object obtained from an
 * injected provider, which is resolved at get() time rather than when the factory is built.
 */
package app.whoo.repository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigRepositoryImpl_Factory implements Factory<RemoteConfigRepositoryImpl> {
    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

    public RemoteConfigRepositoryImpl_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public RemoteConfigRepositoryImpl get() {
        // The repository is new on each call, and whether the remote config instance is shared is
        // up to the provider.
        return newInstance(remoteConfigProvider.get());
    }

    public static RemoteConfigRepositoryImpl_Factory create(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        return new RemoteConfigRepositoryImpl_Factory(remoteConfigProvider);
    }

    public static RemoteConfigRepositoryImpl newInstance(FirebaseRemoteConfig remoteConfig) {
        return new RemoteConfigRepositoryImpl(remoteConfig);
    }
}
