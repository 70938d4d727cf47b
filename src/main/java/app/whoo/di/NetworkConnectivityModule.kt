/*
 * Supplies one application-wide NetworkConnectivityFrameworkManager by returning the injected
 * implementation. @Singleton makes Dagger cache it, so every consumer sees the same manager and
 * whatever state it holds.
 */
package app.whoo.di

import app.whoo.network.connectivity.NetworkConnectivityFrameworkManager
import app.whoo.network.connectivity.NetworkConnectivityFrameworkManagerImpl

import dagger.Module
import dagger.Provides

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NetworkConnectivityModule {

    @Provides
    @Singleton
    fun provideNetworkConnectivityFrameworkManager(
        impl: NetworkConnectivityFrameworkManagerImpl,
    ): NetworkConnectivityFrameworkManager {
        return impl
    }
}
