/*
 * Room data access for location service events, with an insert that turns a full database into a
 * purge of stored events.
 */
package app.whoo.database.dao

import android.database.sqlite.SQLiteFullException
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.whoo.database.entity.LocationServiceEventEntity

@Dao
interface LocationServiceEventDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(event: LocationServiceEventEntity): Long

    /**
     * On SQLiteFullException the event is not stored. Instead, rows whose created value is below
     * the current epoch milliseconds are deleted. Other exceptions still reach the caller.
     */
    suspend fun insertIfPossible(event: LocationServiceEventEntity) {
        try {
            insert(event)
        } catch (e: SQLiteFullException) {
            // Database is full: drop the stored events instead of inserting.
            remove(System.currentTimeMillis())
        }
    }

    @Query("DELETE FROM location_service_event WHERE created < :createdAt")
    suspend fun remove(createdAt: Long)

    @Query("SELECT * FROM location_service_event")
    suspend fun all(): List<LocationServiceEventEntity>
}
