package app.whoo.di

import app.whoo.repository.AppSettingsRepository
import app.whoo.repository.AppSettingsRepositoryImpl
import app.whoo.repository.BillingRepository
import app.whoo.repository.BillingRepositoryImpl
import app.whoo.repository.CheckInRepository
import app.whoo.repository.CheckInRepositoryImpl
import app.whoo.repository.EventRepository
import app.whoo.repository.EventRepositoryImpl
import app.whoo.repository.FirebaseRepository
import app.whoo.repository.FirebaseRepositoryImpl
import app.whoo.repository.FriendRepository
import app.whoo.repository.FriendRepositoryImpl
import app.whoo.repository.FriendshipRepository
import app.whoo.repository.FriendshipRepositoryImpl
import app.whoo.repository.MaintenanceRepository
import app.whoo.repository.MaintenanceRepositoryImpl
import app.whoo.repository.RemoteConfigRepository
import app.whoo.repository.RemoteConfigRepositoryImpl
import app.whoo.repository.SpotsRepository
import app.whoo.repository.SpotsRepositoryImpl
import app.whoo.repository.StampRepository
import app.whoo.repository.StampRepositoryImpl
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

    /**
     * Dagger ignores the method name; only the parameter and return types define the binding.
     */
    @Binds
    fun CheckInRepository(
        repository: CheckInRepositoryImpl,
    ): CheckInRepository


    @Binds
    fun bindFirebaseRepository(
        repository: FirebaseRepositoryImpl,
    ): FirebaseRepository

    @Binds
    fun bindMaintenanceRepository(
        repository: MaintenanceRepositoryImpl,
    ): MaintenanceRepository

    @Binds
    fun bindRemoteConfigRepository(
        repository: RemoteConfigRepositoryImpl,
    ): RemoteConfigRepository

    @Binds
    fun bindSpotsRepository(
        repository: SpotsRepositoryImpl
    ): SpotsRepository

    @Binds
    fun bindStampRepository(
        repository: StampRepositoryImpl
    ): StampRepository

    @Binds
    fun bindYourWorldRepository(
        repository: YourWorldRepositoryImpl
    ): YourWorldRepository

    @Binds
    fun friendshipRepository(
        repository: FriendshipRepositoryImpl
    ): FriendshipRepository

    @Binds
    fun provideAppSettingsRepository(repository: AppSettingsRepositoryImpl): AppSettingsRepository

    @Binds
    fun provideBillingRepository(repository: BillingRepositoryImpl): BillingRepository

    @Binds
    fun provideEventRepository(repository: EventRepositoryImpl): EventRepository

    @Binds
    fun provideFriendRepository(repository: FriendRepositoryImpl): FriendRepository

    @Binds
    fun provideLocationServiceEventRepository(
        repository: LocationServiceEventRepositoryImpl
    ): LocationServiceEventRepository

    /**
     * Each return type may be bound only once in the component; a second binding for the same type
     * fails the build.
     */
    @Binds
    fun provideUserLocationRepository(repository: LocationRawDataRepositoryImpl): LocationRawDataRepository
}
