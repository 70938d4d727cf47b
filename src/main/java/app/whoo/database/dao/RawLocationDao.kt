package app.whoo.database.dao

import android.database.sqlite.SQLiteFullException
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.whoo.database.entity.RawLocationEntity

@Dao
interface RawLocationDao {

    @Insert
    suspend fun insert(location: RawLocationEntity): Long

    /**
     * Never propagates SQLiteFullException; on a full database this location is dropped, not
     * retried.
     */
    suspend fun insertIfPossible(location: RawLocationEntity) {
        try {
            insert(location)
        } catch (e: SQLiteFullException) {
            // Database is full: clear stored locations instead of inserting
            remove(System.currentTimeMillis())
        }
    }

    @Query("""
        DELETE FROM raw_location
        WHERE createdAt < :createdAt
    """)
    /**
     * Strict comparison: rows stamped exactly at createdAt are kept.
     */
    suspend fun remove(createdAt: Long)

    @Query("""
        SELECT * FROM raw_location
        WHERE provider LIKE 'passive'
        ORDER BY createdAt DESC
        LIMIT 1
    """)
    /**
     * LIKE without wildcards matches 'passive' exactly, ignoring ASCII case in SQLite.
     */
    suspend fun latestStay(): RawLocationEntity?

    @Query("""
        SELECT * FROM raw_location
        WHERE provider LIKE 'gps'
        ORDER BY createdAt DESC
        LIMIT 1
    """)
    suspend fun latestMove(): RawLocationEntity?


    @Query("SELECT * FROM raw_location")
    suspend fun all(): List<RawLocationEntity>
}
