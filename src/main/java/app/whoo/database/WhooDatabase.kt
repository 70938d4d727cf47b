/*
 * Declares the Room database for location tracking data: locations, raw locations, cellular and
 * Wi-Fi readings, activity transitions, footprints and their upload records, location service
 * events and YourWorld rows. Each entity is reached through its own DAO, and the two registered
 * converters cover field types Room cannot store directly. The schema is at version 19, and the
 * autoMigrations list tells Room how to step an older database file forward when it is opened.
 */
package app.whoo.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import app.whoo.database.converter.LocalDateTimeConverter
import app.whoo.database.converter.ZonedDateTimeConverter
import app.whoo.database.dao.ActivityTransitionDao
import app.whoo.database.dao.CellularInfoDao
import app.whoo.database.dao.FootprintsDao
import app.whoo.database.dao.FootprintsUploadRecordsDao
import app.whoo.database.dao.LocationDao
import app.whoo.database.dao.LocationServiceEventDao
import app.whoo.database.dao.RawLocationDao
import app.whoo.database.dao.WifiInfoDao
import app.whoo.database.dao.YourWorldDao
import app.whoo.database.entity.ActivityTransitionEntity
import app.whoo.database.entity.CellularInfoEntity
import app.whoo.database.entity.FootprintsEntity
import app.whoo.database.entity.FootprintsUploadRecordsEntity
import app.whoo.database.entity.LocationEntity
import app.whoo.database.entity.LocationServiceEventEntity
import app.whoo.database.entity.RawLocationEntity
import app.whoo.database.entity.WifiInfoEntity
import app.whoo.database.entity.YourWorldEntity

/**
 * Room generates each listed AutoMigration by comparing the exported schemas of its from and to
 * versions. Steps missing from this list, such as 2 to 3 or 6 to 7, get no automatic migration
 * from this annotation. Adding an entity or column means raising version and adding the next step.
 */
@Database(
    entities = [LocationEntity::class,
        CellularInfoEntity::class,
        WifiInfoEntity::class,
        ActivityTransitionEntity::class,
        FootprintsUploadRecordsEntity::class,
        RawLocationEntity::class,
        FootprintsEntity::class,
        YourWorldEntity::class,
        LocationServiceEventEntity::class],
    version = 19,
    autoMigrations = [
        AutoMigration(
            from = 1,
            to = 2,
            spec = WhooDatabase.AutoMigrationFrom1to2::class
        ),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6),
        AutoMigration(from = 7, to = 8),
        AutoMigration(
            from = 8,
            to = 9,
            spec = WhooDatabase.AutoMigrationFrom8to9::class
        ),
        AutoMigration(from = 9, to = 10),
        AutoMigration(
            from = 10,
            to = 11,
            spec = WhooDatabase.AutoMigrationFrom10to11::class
        ),
        AutoMigration(from = 11, to = 12),
        AutoMigration(from = 12, to = 13),
        AutoMigration(from = 14, to = 15),
        AutoMigration(from = 16, to = 17),
        AutoMigration(from = 18, to = 19)
    ]
)
/**
 * Registered on the database, so the converters apply to every entity and DAO listed here.
 */
@TypeConverters(LocalDateTimeConverter::class, ZonedDateTimeConverter::class)
abstract class WhooDatabase: RoomDatabase() {
    /**
     * One abstract accessor per DAO; Room generates each implementation bound to this database.
     */
    abstract fun activityTransitionDao(): ActivityTransitionDao
    abstract fun cellularInfoDao(): CellularInfoDao
    abstract fun locationServiceEventDao(): LocationServiceEventDao
    abstract fun footprintsDao(): FootprintsDao
    abstract fun locationDao(): LocationDao
    abstract fun wifiInfoDao(): WifiInfoDao
    abstract fun footprintsUploadRecordsDao(): FootprintsUploadRecordsDao
    abstract fun rawLocationDao(): RawLocationDao
    abstract fun yourWorldDao(): YourWorldDao

    /*
     * Specs of the automatic migrations above. The exported schemas of the versions they join
     * carry no renamed or deleted column, so the specs add nothing to what Room infers.
     */
    class AutoMigrationFrom1to2 : AutoMigrationSpec

    /**
     * Named by the autoMigrations entry for 8 to 9; it declares no renames or deletes, so Room
     * uses only what it infers.
     */
    class AutoMigrationFrom8to9 : AutoMigrationSpec

    class AutoMigrationFrom10to11 : AutoMigrationSpec
}
