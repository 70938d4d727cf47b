/*
 * Builds the SQLCipher-encrypted main database and a plain one. The passphrase data source feeds a
 * singleton SupportFactory, which Room uses as the open helper for whoo.db, so that file is read
 * and written through SQLCipher with that key. whatsup_opened.db uses Room's default helper and
 * registers no migrations.
 */
package app.whoo.di

import android.content.Context

import androidx.room.Room

import app.whoo.database.WhatsUpOpenedDataBase
import app.whoo.database.WhooDatabase
import app.whoo.database.migrator.WhooDatabaseMigrator
import app.whoo.datasource.whoo_db.WhooDbPassphraseLocalDataSource

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext

import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

import net.sqlcipher.database.SupportFactory

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Singleton
    @Provides
    fun provideSupportFactory(
        whooDbPassphraseLocalDataSource: WhooDbPassphraseLocalDataSource
    ): SupportFactory {
        // The passphrase is read once, when this singleton factory is first created.
        return SupportFactory(
            /* passphrase = */ whooDbPassphraseLocalDataSource.passphrase
        )
    }

    @Singleton
    @Provides
    fun provideWhooDatabase(
        @ApplicationContext context: Context,
        factory: SupportFactory
    ): WhooDatabase {
        // Only the 3-to-4 migration is registered and no destructive fallback is set, so Room can
        // upgrade this file only along that step.
        return Room.databaseBuilder(
            /* context = */ context,
            /* klass = */ WhooDatabase::class.java,
            /* name = */ "whoo.db"
        ).addMigrations(
            WhooDatabaseMigrator.MIGRATION_3_4
        ).openHelperFactory(
            factory
        ).build()
    }

    @Singleton
    @Provides
    fun provideMessageWhatsUpOpenedDatabase(
        @ApplicationContext context: Context
    ): WhatsUpOpenedDataBase = Room.databaseBuilder(
        context,
        WhatsUpOpenedDataBase::class.java,
        "whatsup_opened.db"
    ).build()
}
