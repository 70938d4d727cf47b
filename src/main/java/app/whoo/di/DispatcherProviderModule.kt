/*
 * Maps DispatcherProvider to DefaultDispatcherProvider for the whole application. The provider
 * adds no scope, so whether instances are shared depends on DefaultDispatcherProvider itself.
 */
package app.whoo.di

import app.whoo.repository.DefaultDispatcherProvider
import app.whoo.repository.DispatcherProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class DispatcherProviderModule {

    @Provides
    fun provideDispatcherProvider(
        defaultDispatcherProvider: DefaultDispatcherProvider
    ): DispatcherProvider {
        return defaultDispatcherProvider
    }

}
