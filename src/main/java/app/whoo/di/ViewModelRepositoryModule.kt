/*
 * Binds eleven repository interfaces to their implementations inside the ViewModel component.
 * Because the module is installed there, these interfaces can be injected into ViewModels and
 * objects created within that component, but not into singleton-scoped classes. No binding carries
 * a scope annotation, so each injection gets a new implementation unless the implementation class
 * carries its own scope.
 */
package app.whoo.di

import app.whoo.repository.BillingRepository
import app.whoo.repository.BillingRepositoryImpl
import app.whoo.repository.CheckInRepository
import app.whoo.repository.CheckInRepositoryImpl
import app.whoo.repository.EventRepository
import app.whoo.repository.EventRepositoryImpl
import app.whoo.repository.FriendshipRepository
import app.whoo.repository.FriendshipRepositoryImpl
import app.whoo.repository.SpotsRepository
import app.whoo.repository.SpotsRepositoryImpl
import app.whoo.repository.SurveyRepository
import app.whoo.repository.SurveyRepositoryImpl
import app.whoo.repository.WatchLogRepository
import app.whoo.repository.WatchLogRepositoryImpl
import app.whoo.repository.WhatsOnYouRepository
import app.whoo.repository.WhatsOnYouRepositoryImpl
import app.whoo.repository.locationServiceEvents.LocationServiceEventRepository
import app.whoo.repository.locationServiceEvents.LocationServiceEventRepositoryImpl
import app.whoo.repository.userLocation.LocationRawDataRepository
import app.whoo.repository.userLocation.LocationRawDataRepositoryImpl
import app.whoo.repository.yourworld.YourWorldRepository
import app.whoo.repository.yourworld.YourWorldRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface ViewModelRepositoryModule {

    @Binds
    fun bindCheckInRepository(
        repository: CheckInRepositoryImpl,
    ): CheckInRepository

    @Binds
    fun bindSpotsRepository(
        repository: SpotsRepositoryImpl
    ): SpotsRepository

    @Binds
    fun bindYourWorldRepository(
        repository: YourWorldRepositoryImpl
    ): YourWorldRepository

    @Binds
    fun bindSurveyRepository(
        repository: SurveyRepositoryImpl
    ): SurveyRepository

    @Binds
    fun bindWatchLogRepository(
        repository: WatchLogRepositoryImpl
    ): WatchLogRepository

    @Binds
    fun bindWhatsOnYouRepository(
        repository: WhatsOnYouRepositoryImpl
    ): WhatsOnYouRepository

    /**
     * The method name plays no role in the graph. Renaming this method, or the provide-prefixed
     * ones below, leaves the bindings unchanged.
     */
    @Binds
    fun friendshipRepository(
        repository: FriendshipRepositoryImpl
    ): FriendshipRepository

    @Binds
    fun provideBillingRepository(repository: BillingRepositoryImpl): BillingRepository

    @Binds
    fun provideEventRepository(repository: EventRepositoryImpl): EventRepository

    @Binds
    fun provideLocationServiceEventRepository(
        repository: LocationServiceEventRepositoryImpl
    ): LocationServiceEventRepository

    /**
     * Callers request LocationRawDataRepository by type, whatever this method is called.
     */
    @Binds
    fun provideUserLocationRepository(repository: LocationRawDataRepositoryImpl): LocationRawDataRepository
}
