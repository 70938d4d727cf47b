/*
 * Produces CurrentUserRepositoryImpl from an AuthApi and an EncryptedSpHelper. get() pulls both
 * from their providers and hands them to newInstance, which callers that already hold the two
 * objects can also use on its own.
 */
package app.whoo.repository;

import app.whoo.EncryptedSpHelper;
import app.whoo.api.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentUserRepositoryImpl_Factory implements Factory<CurrentUserRepositoryImpl> {
    private final Provider<AuthApi> authApiProvider;
    private final Provider<EncryptedSpHelper> encryptedSpHelperProvider;

    public CurrentUserRepositoryImpl_Factory(
            Provider<AuthApi> authApiProvider,
            Provider<EncryptedSpHelper> encryptedSpHelperProvider) {
        this.authApiProvider = authApiProvider;
        this.encryptedSpHelperProvider = encryptedSpHelperProvider;
    }

    @Override
    public CurrentUserRepositoryImpl get() {
        // The auth API is obtained first, then the helper, and each call yields a separate
        // repository instance.
        return newInstance(authApiProvider.get(), encryptedSpHelperProvider.get());
    }

    public static CurrentUserRepositoryImpl_Factory create(
            Provider<AuthApi> authApiProvider,
            Provider<EncryptedSpHelper> encryptedSpHelperProvider) {
        // No provider is called here, so creating the factory never resolves any dependency.
        return new CurrentUserRepositoryImpl_Factory(authApiProvider, encryptedSpHelperProvider);
    }

    public static CurrentUserRepositoryImpl newInstance(
            AuthApi authApi,
            EncryptedSpHelper encryptedSpHelper) {
        return new CurrentUserRepositoryImpl(authApi, encryptedSpHelper);
    }
}
