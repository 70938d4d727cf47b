/*
 * Binds two location repositories to their implementations for Hilt, scoped to each Android
 * Service's component.
 */
package app.whoo.di

import app.whoo.repository.locationServiceEvents.LocationServiceEventRepository
import app.whoo.repository.locationServiceEvents.LocationServiceEventRepositoryImpl
import app.whoo.repository.userLocation.LocationRawDataRepository
import app.whoo.repository.userLocation.LocationRawDataRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent

/**
 * ServiceComponent bindings exist only in a Service's graph, so activities, fragments and
 * singletons cannot request these two interfaces.
 */
@Module
@InstallIn(ServiceComponent::class)
interface ServiceRepositoryModule {

    @Binds
    fun bindLocationRawDataRepository(repository: LocationRawDataRepositoryImpl): LocationRawDataRepository

    @Binds
    fun bindLocationServiceEventRepository(
        repository: LocationServiceEventRepositoryImpl
    ): LocationServiceEventRepository

}
