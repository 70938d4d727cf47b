package app.whoo.di

import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.CurrentUserRepositoryImpl
import app.whoo.repository.user_location.UserLocationRepository
import app.whoo.repository.user_location.UserLocationRepositoryImpl

import dagger.Binds
import dagger.Module

/**
 * This repeats two bindings from RepositoryModule, so install only one of the two per component.
 */
@Module
interface ServiceRepositoryModule {

    @Binds
    fun provideUserLocationRepository(repository: UserLocationRepositoryImpl): UserLocationRepository

    @Binds
    fun bindCurrentUserRepository(repository: CurrentUserRepositoryImpl): CurrentUserRepository

}
