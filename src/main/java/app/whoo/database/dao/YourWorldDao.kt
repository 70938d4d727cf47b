package app.whoo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.whoo.database.entity.YourWorldEntity

@Dao
interface YourWorldDao {
    @Insert
    suspend fun insert(entity: YourWorldEntity)

    @Update
    suspend fun update(entity: YourWorldEntity)

    /**
     * Takes no scope: returns the one setting row, whose id is 1.
     */
    @Query("SELECT * FROM your_world WHERE id = 1")
    suspend fun findByScope(): List<YourWorldEntity>
}
