/*
 * Produces StampRepositoryImpl from a StampApi provider: create() stores the provider, and get()
 * resolves it and delegates to newInstance.
 */
package app.whoo.repository;

import app.whoo.api.StampApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StampRepositoryImpl_Factory implements Factory<StampRepositoryImpl> {
    private final Provider<StampApi> stampApiProvider;

    public StampRepositoryImpl_Factory(Provider<StampApi> stampApiProvider) {
        this.stampApiProvider = stampApiProvider;
    }

    @Override
    public StampRepositoryImpl get() {
        // A new repository is built each time, and the provider decides whether the StampApi is
        // shared across them.
        return newInstance(stampApiProvider.get());
    }

    public static StampRepositoryImpl_Factory create(Provider<StampApi> stampApiProvider) {
        return new StampRepositoryImpl_Factory(stampApiProvider);
    }

    public static StampRepositoryImpl newInstance(StampApi stampApi) {
        return new StampRepositoryImpl(stampApi);
    }
}
