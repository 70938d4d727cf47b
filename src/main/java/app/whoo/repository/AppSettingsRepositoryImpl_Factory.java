/*
 * Builds AppSettingsRepositoryImpl for Dagger from a single EncryptedSpHelper provider, which is
 * fetched on each get() call rather than when the factory is constructed.
 */
package app.whoo.repository;

import app.whoo.EncryptedSpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsRepositoryImpl_Factory implements Factory<AppSettingsRepositoryImpl> {
    private final Provider<EncryptedSpHelper> encryptedSpHelperProvider;

    public AppSettingsRepositoryImpl_Factory(Provider<EncryptedSpHelper> encryptedSpHelperProvider) {
        this.encryptedSpHelperProvider = encryptedSpHelperProvider;
    }

    @Override
    public AppSettingsRepositoryImpl get() {
        // Every call produces a new repository, so any sharing of the helper between repositories
        // comes only from what the provider returns.
        return newInstance(encryptedSpHelperProvider.get());
    }

    public static AppSettingsRepositoryImpl_Factory create(Provider<EncryptedSpHelper> encryptedSpHelperProvider) {
        return new AppSettingsRepositoryImpl_Factory(encryptedSpHelperProvider);
    }

    public static AppSettingsRepositoryImpl newInstance(EncryptedSpHelper encryptedSpHelper) {
        return new AppSettingsRepositoryImpl(encryptedSpHelper);
    }
}
