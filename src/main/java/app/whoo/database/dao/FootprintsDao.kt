package app.whoo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.whoo.database.entity.FootprintsEntity
import java.time.LocalDateTime

@Dao
interface FootprintsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(footprintsEntity: FootprintsEntity)

    /**
     * Unlike insert, rows that clash with an existing key are skipped and the stored version is
     * kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(footprintsEntitys: List<FootprintsEntity>)

    /**
     * Only footprints lying wholly inside the range match. One that starts before fromAt or ends
     * after toAt is excluded.
     */
    @Query("SELECT * FROM footprints WHERE from_at >= :fromAt AND to_at <= :toAt ORDER BY from_at ASC")
    suspend fun fetchRangeFootprints(fromAt: LocalDateTime, toAt: LocalDateTime): List<FootprintsEntity>

    /**
     * Newest by start time; null when the table is empty.
     */
    @Query("SELECT * FROM footprints ORDER BY from_at DESC LIMIT 1")
    suspend fun fetchLatestFootprints(): FootprintsEntity?

    @Query("SELECT * FROM footprints ORDER BY from_at ASC LIMIT 1")
    suspend fun fetchOldestFootprints(): FootprintsEntity?

    @Query("SELECT * FROM footprints WHERE from_at >= :localDateTime")
    suspend fun fetchFootprintsByDateTimeLater(localDateTime: LocalDateTime): List<FootprintsEntity>

    @Query("SELECT * FROM footprints WHERE provider = 'Location'")
    suspend fun fetchZenlyFootprints(): List<FootprintsEntity>

    @Query("DELETE FROM footprints")
    suspend fun deleteAll()

    @Query("SELECT * FROM footprints")
    suspend fun fetchFootprints(): List<FootprintsEntity>

    /**
     * Highest stored altitude for that location, or null if the location is absent.
     */
    @Query("SELECT altitude FROM footprints WHERE location = :location ORDER BY altitude DESC LIMIT 1")
    suspend fun findLocation(location: String): Int?
}
