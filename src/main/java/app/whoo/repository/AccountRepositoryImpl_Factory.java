package app.whoo.repository;

import app.whoo.EncryptedSpHelper;
import app.whoo.api.AccountApi;
import app.whoo.api.AuthApi;
import app.whoo.api.PremiumApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AccountRepositoryImpl. It holds providers rather than instances, so the four
 * dependencies are resolved only when get() runs.
 */
public final class AccountRepositoryImpl_Factory implements Factory<AccountRepositoryImpl> {
    private final Provider<AccountApi> accountApiProvider;
    private final Provider<AuthApi> authApiProvider;
    private final Provider<EncryptedSpHelper> encryptedSpHelperProvider;
    private final Provider<PremiumApi> premiumApiProvider;

    public AccountRepositoryImpl_Factory(
            Provider<AccountApi> accountApiProvider,
            Provider<AuthApi> authApiProvider,
            Provider<EncryptedSpHelper> encryptedSpHelperProvider,
            Provider<PremiumApi> premiumApiProvider) {
        this.accountApiProvider = accountApiProvider;
        this.authApiProvider = authApiProvider;
        this.encryptedSpHelperProvider = encryptedSpHelperProvider;
        this.premiumApiProvider = premiumApiProvider;
    }

    @Override
    public AccountRepositoryImpl get() {
        // Each call asks all four providers, in constructor order, and builds a new repository.
        // Whether dependencies are shared depends on what the providers return.
        return newInstance(accountApiProvider.get(), authApiProvider.get(), encryptedSpHelperProvider.get(), premiumApiProvider.get());
    }

    public static AccountRepositoryImpl_Factory create(
            Provider<AccountApi> accountApiProvider,
            Provider<AuthApi> authApiProvider,
            Provider<EncryptedSpHelper> encryptedSpHelperProvider,
            Provider<PremiumApi> premiumApiProvider) {
        return new AccountRepositoryImpl_Factory(accountApiProvider, authApiProvider, encryptedSpHelperProvider, premiumApiProvider);
    }

    /**
     * Builds the repository straight from dependencies the caller already has, skipping the
     * providers.
     */
    public static AccountRepositoryImpl newInstance(
            AccountApi accountApi,
            AuthApi authApi,
            EncryptedSpHelper encryptedSpHelper,
            PremiumApi premiumApi) {
        return new AccountRepositoryImpl(accountApi, authApi, encryptedSpHelper, premiumApi);
    }
}
