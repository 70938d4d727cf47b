/*
 * Hilt module in the application-wide component that exposes local data source interfaces and a
 * Room message database. Each data source provider returns the constructor-injected implementation
 * under its interface. On five of them, @Singleton makes Dagger cache that result, so all
 * consumers share one instance.
 */
package app.whoo.di

import android.app.Application

import androidx.room.Room

import app.whoo.database.MessageDatabase
import app.whoo.datasource.footprints.FootprintsLocalDataSource
import app.whoo.datasource.footprints.FootprintsLocalDataSourceImpl
import app.whoo.datasource.footprints_upload_records.FootprintsUploadRecordsLocalDataSource
import app.whoo.datasource.footprints_upload_records.FootprintsUploadRecordsLocalDataSourceImpl
import app.whoo.datasource.locations.LocationLocalDataSource
import app.whoo.datasource.locations.LocationLocalDataSourceImpl
import app.whoo.datasource.whoo_db.WhooDbPassphraseLocalDataSource
import app.whoo.datasource.whoo_db.WhooDbPassphraseLocalDataSourceImpl
import app.whoo.datasource.yourworld.YourWorldLocalDataSource
import app.whoo.datasource.yourworld.YourWorldLocalDataSourceImpl

import dagger.Module
import dagger.Provides

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataSourceModule {

    /**
     * Because the parameter is returned unchanged, the implementation class must be
     * constructor-injectable. The interface is the type other code should ask for.
     */
    @Singleton
    @Provides
    fun provideFootprintsLocalDatasource(
        impl: FootprintsLocalDataSourceImpl
    ): FootprintsLocalDataSource = impl

    @Singleton
    @Provides
    fun provideYourWorldLocalDatasource(
        impl: YourWorldLocalDataSourceImpl
    ): YourWorldLocalDataSource = impl

    @Singleton
    @Provides
    fun provideWhooDbPassphraseLocalDataSource(
        impl: WhooDbPassphraseLocalDataSourceImpl
    ): WhooDbPassphraseLocalDataSource = impl

    /**
     * Unlike the others, this provider is unscoped. Every injection of MessageDatabase builds a
     * separate in-memory database, so consumers never see each other's rows and nothing written
     * outlives the process.
     */
    @Provides
    fun provideMessageDatabase(
        application: Application,
    ): MessageDatabase = Room.inMemoryDatabaseBuilder(
        application,
        MessageDatabase::class.java
    ).build()

    @Singleton
    @Provides
    fun provideFootprintsUploadRecordsLocalDataSource(
        impl: FootprintsUploadRecordsLocalDataSourceImpl
    ): FootprintsUploadRecordsLocalDataSource = impl

    @Singleton
    @Provides
    fun provideLocationDatasource(
        impl: LocationLocalDataSourceImpl
    ): LocationLocalDataSource = impl
}
