package app.whoo.di

import app.whoo.repository.AccountRepository
import app.whoo.repository.AccountRepositoryImpl
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.CurrentUserRepositoryImpl
import app.whoo.repository.RuntimeDataRepository
import app.whoo.repository.RuntimeDataRepositoryImpl
import app.whoo.repository.locationServiceEvents.LocationServiceEventRepository
import app.whoo.repository.locationServiceEvents.LocationServiceEventRepositoryImpl
import app.whoo.repository.userLocation.LocationRawDataRepository
import app.whoo.repository.userLocation.LocationRawDataRepositoryImpl
import app.whoo.repository.user_location.UserLocationRepository
import app.whoo.repository.user_location.UserLocationRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent

/**
 * This repeats two bindings from RepositoryModule, so install only one of the two per component.
 */
@Module
@InstallIn(ServiceComponent::class)
interface ServiceRepositoryModule {

    @Binds
    fun provideUserLocationRepository(repository: UserLocationRepositoryImpl): UserLocationRepository

    @Binds
    fun bindCurrentUserRepository(repository: CurrentUserRepositoryImpl): CurrentUserRepository

    @Binds
    fun bindAccountRepository(repository: AccountRepositoryImpl): AccountRepository

    @Binds
    fun bindRuntimeDataRepository(repository: RuntimeDataRepositoryImpl): RuntimeDataRepository

    @Binds
    fun bindLocationRawDataRepository(repository: LocationRawDataRepositoryImpl): LocationRawDataRepository

    @Binds
    fun bindLocationServiceEventRepository(
        repository: LocationServiceEventRepositoryImpl
    ): LocationServiceEventRepository

}
