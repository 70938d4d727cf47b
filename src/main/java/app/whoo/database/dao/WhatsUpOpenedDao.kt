/*
 * Room DAO for WhatsUpOpened rows looked up by room and message, with pruning by date.
 */
package app.whoo.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.whoo.database.entity.WhatsUpOpenedEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WhatsUpOpenedDao {

    @Query("""
        DELETE FROM WhatsUpOpened 
        WHERE date < :deleteDate
    """)
    /**
     * Strict comparison keeps rows dated exactly deleteDate.
     */
    suspend fun deleteLessThan(deleteDate: Long)

    @Query("""
        SELECT * FROM WhatsUpOpened
        WHERE roomId = :roomId
        AND messageId = :messageId
    """)
    fun get(roomId: Long, messageId: Long): List<WhatsUpOpenedEntity>

    @Query("""
        SELECT * FROM WhatsUpOpened
        WHERE roomId = :roomId
    """)
    /**
     * Emits again whenever the table changes, unlike the one-shot get.
     */
    fun getAll(roomId: Long): Flow<List<WhatsUpOpenedEntity>>

    @Insert
    suspend fun insert(item: WhatsUpOpenedEntity)
}
