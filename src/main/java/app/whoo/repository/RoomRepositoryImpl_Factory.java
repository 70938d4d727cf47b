/*
 * Dagger factory that turns a RoomApi provider into RoomRepositoryImpl instances, one new instance
 * for each get() call.
 */
package app.whoo.repository;

import app.whoo.api.RoomApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomRepositoryImpl_Factory implements Factory<RoomRepositoryImpl> {
    private final Provider<RoomApi> roomApiProvider;

    public RoomRepositoryImpl_Factory(Provider<RoomApi> roomApiProvider) {
        this.roomApiProvider = roomApiProvider;
    }

    @Override
    public RoomRepositoryImpl get() {
        // The API is resolved here rather than in the constructor, so building the factory does
        // not yet require a RoomApi.
        return newInstance(roomApiProvider.get());
    }

    public static RoomRepositoryImpl_Factory create(Provider<RoomApi> roomApiProvider) {
        return new RoomRepositoryImpl_Factory(roomApiProvider);
    }

    public static RoomRepositoryImpl newInstance(RoomApi roomApi) {
        return new RoomRepositoryImpl(roomApi);
    }
}
