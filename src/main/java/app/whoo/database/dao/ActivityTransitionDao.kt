package app.whoo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.whoo.database.entity.ActivityTransitionEntity

@Dao
interface ActivityTransitionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(activity: ActivityTransitionEntity): Long

    /**
     * Newest transition created at or after ago; null when none qualifies.
     */
    @Query("SELECT * FROM activity_transition WHERE createdAt >= :ago ORDER BY createdAt DESC LIMIT 1")
    suspend fun latest(ago: Long): ActivityTransitionEntity?

    @Query("DELETE FROM activity_transition WHERE createdAt < :createdAt")
    suspend fun remove(createdAt: Long)
}
