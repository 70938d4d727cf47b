/*
 * Room data access for stored user locations. upsert runs lookup and write in one transaction: it
 * updates the first row found for the user id or inserts a new one when none exists.
 */
package app.whoo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.whoo.database.entity.LocationEntity
import java.time.LocalDateTime

@Dao
interface LocationDao {
    @Insert(LocationEntity::class, OnConflictStrategy.REPLACE)
    suspend fun insert(locationEntity: LocationEntity)

    @Update(LocationEntity::class, OnConflictStrategy.REPLACE)
    suspend fun update(locationEntity: LocationEntity)

    @Transaction
    suspend fun upsert(locationEntity: LocationEntity) {
        // If several rows share the user id, only the first one returned is updated.
        val current = findByUserId(locationEntity.userId).firstOrNull()
        when (current) {
            null -> insert(locationEntity)
            else -> update(
                locationEntity.copy(
                    id = current.id,
                    updatedAt = LocalDateTime.now(),
                ),
            )
        }
    }

    @Query("SELECT * FROM location WHERE user_id = :userId")
    suspend fun findByUserId(userId: Int): List<LocationEntity>

    /**
     * An empty list matches no rows.
     */
    @Query("SELECT * FROM location WHERE user_id IN(:userIds)")
    suspend fun findByUserIds(userIds: List<Int>): List<LocationEntity>

    @Query("SELECT * FROM location WHERE id = :id")
    suspend fun findById(id: Int): List<LocationEntity>
}
