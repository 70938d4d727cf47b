package app.whoo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.whoo.database.entity.ActivityTransitionEntity

@Dao
interface ActivityTransitionDao {
    @Insert
    suspend fun insert(activity: ActivityTransitionEntity): Long

    /**
     * Newest transition (highest id) whose time is after ago; null when none qualifies.
     */
    @Query("SELECT * FROM activity_transitions WHERE time > :ago ORDER BY id DESC LIMIT 1")
    suspend fun latest(ago: Long): ActivityTransitionEntity?

    @Query("DELETE FROM activity_transitions WHERE time < :createdAt")
    suspend fun remove(createdAt: Long)
}
