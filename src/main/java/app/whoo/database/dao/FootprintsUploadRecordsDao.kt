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

    @Query("DELETE FROM footprints_records")
    suspend fun deleteAll()

    /**
     * The upload record of the type (the type is the key, so there is at most one). Null when
     * none exists.
     */
    @Query("SELECT * FROM footprints_records WHERE type = :type ORDER BY upload_at DESC LIMIT 1")
    suspend fun fetch(type: String): FootprintsUploadRecordsEntity?
}
