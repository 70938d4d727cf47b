/*
 * Room database with one table, WhatsUpOpenedEntity, reached through WhatsUpOpenedDao; it declares
 * no migrations or converters.
 */
package app.whoo.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.whoo.database.dao.WhatsUpOpenedDao
import app.whoo.database.entity.WhatsUpOpenedEntity

@Database(
    entities = [
        WhatsUpOpenedEntity::class
    ],
    version = 1
)
abstract class WhatsUpOpenedDataBase: RoomDatabase() {
    abstract fun getDao(): WhatsUpOpenedDao
}
