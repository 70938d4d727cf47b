/*
 * Builds FriendRepositoryImpl from FriendApi and UserApi providers. The factory is created through
 * create(); each get() then resolves both providers and passes the results to newInstance, which
 * performs the actual constructor call.
 */
package app.whoo.repository;

import app.whoo.api.FriendApi;
import app.whoo.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendRepositoryImpl_Factory implements Factory<FriendRepositoryImpl> {
    private final Provider<FriendApi> friendApiProvider;
    private final Provider<UserApi> userApiProvider;

    public FriendRepositoryImpl_Factory(
            Provider<FriendApi> friendApiProvider,
            Provider<UserApi> userApiProvider) {
        this.friendApiProvider = friendApiProvider;
        this.userApiProvider = userApiProvider;
    }

    @Override
    public FriendRepositoryImpl get() {
        // friendApi is requested before userApi, and nothing is cached, so repeated calls return
        // distinct repositories.
        return newInstance(friendApiProvider.get(), userApiProvider.get());
    }

    public static FriendRepositoryImpl_Factory create(
            Provider<FriendApi> friendApiProvider,
            Provider<UserApi> userApiProvider) {
        return new FriendRepositoryImpl_Factory(friendApiProvider, userApiProvider);
    }

    public static FriendRepositoryImpl newInstance(
            FriendApi friendApi,
            UserApi userApi) {
        return new FriendRepositoryImpl(friendApi, userApi);
    }
}
