/*
 * Room data access for footprint rows, mostly queried by their created_at time. The two inserts
 * treat conflicts in opposite ways: a single insert overwrites the stored row, while a batch keeps
 * stored rows. Reads cover a time range, rows from a time onward, the newest or oldest row, one
 * source, or the whole table.
 */
package app.whoo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.whoo.database.entity.FootprintsEntity
import java.time.LocalDateTime

@Dao
interface FootprintsDao {
    /**
     * A footprint that clashes with a stored key replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(footprintsEntity: FootprintsEntity)

    /**
     * Rows that clash with stored ones are skipped, so existing footprints win, and the rest of
     * the list is still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(footprintsEntitys: List<FootprintsEntity>)

    /**
     * Footprints made from fromAt to toAt, both ends included, oldest first.
     */
    @Query("SELECT * FROM footprints WHERE created_at >= :fromAt AND created_at <= :toAt ORDER BY created_at ASC")
    suspend fun fetchRangeFootprints(fromAt: LocalDateTime, toAt: LocalDateTime): List<FootprintsEntity>

    /**
     * Null when the table is empty; the oldest-row query below works the same from the other end.
     */
    @Query("SELECT * FROM footprints ORDER BY created_at DESC LIMIT 1")
    suspend fun fetchLatestFootprints(): FootprintsEntity?

    @Query("SELECT * FROM footprints ORDER BY created_at ASC LIMIT 1")
    suspend fun fetchOldestFootprints(): FootprintsEntity?

    @Query("SELECT * FROM footprints WHERE created_at >= :localDateTime")
    suspend fun fetchFootprintsByDateTimeLater(localDateTime: LocalDateTime): List<FootprintsEntity>

    /**
     * Matches only rows whose source equals this exact literal.
     */
    @Query("SELECT * FROM footprints WHERE source = 'zenly'")
    suspend fun fetchZenlyFootprints(): List<FootprintsEntity>

    @Query("DELETE FROM footprints")
    suspend fun deleteAll()

    /**
     * The whole table, in no stated order.
     */
    @Query("SELECT * FROM footprints")
    suspend fun fetchFootprints(): List<FootprintsEntity>

    /**
     * The number of footprints stored for that location cell; 0 when it is absent.
     */
    @Query("SELECT COUNT(*) FROM footprints WHERE location = :location")
    suspend fun findLocation(location: String): Int?
}
