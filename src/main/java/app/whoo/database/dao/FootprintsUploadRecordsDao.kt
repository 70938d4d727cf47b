package app.whoo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.whoo.database.entity.FootprintsUploadRecordsEntity

@Dao
interface FootprintsUploadRecordsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: FootprintsUploadRecordsEntity)

    @Query("DELETE FROM footprints_upload_records")
    suspend fun deleteAll()

    /**
     * Picks the row with the highest id for the type, not the latest by time. Null when none
     * exists.
     */
    @Query("SELECT * FROM footprints_upload_records WHERE type = :type ORDER BY id DESC LIMIT 1")
    suspend fun fetch(type: String): FootprintsUploadRecordsEntity?
}
