/*
 * Tells Hilt which implementation class to inject for each repository interface, app-wide. Each
 * @Binds method takes the implementation as its parameter and returns the interface, so Dagger
 * supplies the implementation wherever the interface is requested. The methods have no bodies, and
 * app code never calls them. Because the module is installed in SingletonComponent, these bindings
 * can be injected into any Hilt component below it.
 */
package app.whoo.di

import app.whoo.repository.AccountRepository
import app.whoo.repository.AccountRepositoryImpl
import app.whoo.repository.AppSettingsRepository
import app.whoo.repository.AppSettingsRepositoryImpl
import app.whoo.repository.AwsS3Repository
import app.whoo.repository.AwsS3RepositoryImpl
import app.whoo.repository.CurrentUserRepository
import app.whoo.repository.CurrentUserRepositoryImpl
import app.whoo.repository.FirebaseRepository
import app.whoo.repository.FirebaseRepositoryImpl
import app.whoo.repository.FriendRepository
import app.whoo.repository.FriendRepositoryImpl
import app.whoo.repository.MaintenanceRepository
import app.whoo.repository.MaintenanceRepositoryImpl
import app.whoo.repository.MessageRepository
import app.whoo.repository.MessageRepositoryImpl
import app.whoo.repository.RemoteConfigRepository
import app.whoo.repository.RemoteConfigRepositoryImpl
import app.whoo.repository.RoomEventRepository
import app.whoo.repository.RoomEventRepositoryImpl
import app.whoo.repository.RoomMessagesEventRepository
import app.whoo.repository.RoomMessagesEventRepositoryImpl
import app.whoo.repository.RoomRepository
import app.whoo.repository.RoomRepositoryImpl
import app.whoo.repository.RuntimeDataRepository
import app.whoo.repository.RuntimeDataRepositoryImpl
import app.whoo.repository.StampRepository
import app.whoo.repository.StampRepositoryImpl
import app.whoo.repository.UserRepository
import app.whoo.repository.UserRepositoryImpl
import app.whoo.repository.footprints.FootprintsRepository
import app.whoo.repository.footprints.FootprintsRepositoryImpl
import app.whoo.repository.footprints_upload.FootprintsS3Repository
import app.whoo.repository.footprints_upload.FootprintsS3RepositoryImpl
import app.whoo.repository.footprints_upload_records.FootprintsUploadRecordsRepository
import app.whoo.repository.footprints_upload_records.FootprintsUploadRecordsRepositoryImpl
import app.whoo.repository.locations.LocationsRepository
import app.whoo.repository.locations.LocationsRepositoryImpl
import app.whoo.repository.user_location.UserLocationRepository
import app.whoo.repository.user_location.UserLocationRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installing in SingletonComponent only sets where the bindings are visible. Whether one instance
 * is shared depends on the implementation class's own scope annotation, not on this module.
 */
@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {

    /**
     * Dagger must be able to build each implementation parameter itself. Each interface may be
     * bound only once across the installed modules, or the graph fails to compile.
     */
    @Binds
    fun provideUserRepository(repository: UserRepositoryImpl): UserRepository

    @Binds
    fun provideAccountRepository(repository: AccountRepositoryImpl): AccountRepository

    @Binds
    fun provideAppSettingsRepository(repository: AppSettingsRepositoryImpl): AppSettingsRepository

    @Binds
    fun provideAwsS3Repository(repository: AwsS3RepositoryImpl): AwsS3Repository

    @Binds
    fun provideFriendRepository(repository: FriendRepositoryImpl): FriendRepository

    @Binds
    fun provideLocationsRepository(repository: LocationsRepositoryImpl): LocationsRepository

    @Binds
    fun provideUserLocationRepository(repository: UserLocationRepositoryImpl): UserLocationRepository

    @Binds
    fun bindRemoteConfigRepository(repository: RemoteConfigRepositoryImpl): RemoteConfigRepository

    @Binds
    fun bindFirebaseRepository(repository: FirebaseRepositoryImpl): FirebaseRepository

    @Binds
    fun bindStampRepository(repository: StampRepositoryImpl): StampRepository

    @Binds
    fun bindRoomRepository(repository: RoomRepositoryImpl): RoomRepository

    @Binds
    fun bindMessageRepository(repository: MessageRepositoryImpl): MessageRepository

    @Binds
    fun bindRoomMessagesEventRepository(repository: RoomMessagesEventRepositoryImpl): RoomMessagesEventRepository

    @Binds
    fun bindRoomEventRepository(repository: RoomEventRepositoryImpl): RoomEventRepository

    @Binds
    fun bindCurrentUserRepository(repository: CurrentUserRepositoryImpl): CurrentUserRepository

    @Binds
    fun bindMaintenanceRepository(repository: MaintenanceRepositoryImpl): MaintenanceRepository

    @Binds
    fun bindRuntimeDataRepository(repository: RuntimeDataRepositoryImpl): RuntimeDataRepository

    /**
     * The footprints interfaces live in their own packages but follow the same rule: exactly one
     * implementation bound per interface.
     */
    @Binds
    fun bindFootprintsRepository(repository: FootprintsRepositoryImpl): FootprintsRepository

    @Binds
    fun bindFootprintsS3Repository(repository: FootprintsS3RepositoryImpl): FootprintsS3Repository

    /**
     * The declaration is split over lines only for length; it binds
     * FootprintsUploadRecordsRepositoryImpl to its interface like the others.
     */
    @Binds
    fun bindFootprintsUploadRecordsRepository(
        repository: FootprintsUploadRecordsRepositoryImpl
    ): FootprintsUploadRecordsRepository
}
