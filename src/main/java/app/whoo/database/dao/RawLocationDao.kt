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
        DELETE FROM raw_locations
        WHERE time < :createdAt
    """)
    /**
     * Strict comparison: rows whose time is exactly createdAt are kept.
     */
    suspend fun remove(createdAt: Long)

    @Query("""
        SELECT * FROM raw_locations
        WHERE state = 1
        ORDER BY id DESC
        LIMIT 1
    """)
    /**
     * The newest row (highest id) recorded while staying (state 1).
     */
    suspend fun latestStay(): RawLocationEntity?

    @Query("""
        SELECT * FROM raw_locations
        WHERE state = 0
        ORDER BY id DESC
        LIMIT 1
    """)
    suspend fun latestMove(): RawLocationEntity?


    @Query("SELECT * FROM raw_locations")
    suspend fun all(): List<RawLocationEntity>
}
