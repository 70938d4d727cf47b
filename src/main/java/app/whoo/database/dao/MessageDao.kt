package app.whoo.database.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.whoo.database.entity.MessageEntity
import app.whoo.database.entity.ReadMarkEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MessageDao {

    @Query("""
        SELECT * FROM message
        ORDER BY createdAt DESC
    """)
    fun load(): DataSource.Factory<Int, MessageEntity>

    @Query("""
        SELECT * FROM message
        WHERE uid = :uid
    """)
    suspend fun loadAt(uid: String): List<MessageEntity>

    @Query("""
        SELECT * FROM message
        WHERE id = :id
    """)
    suspend fun loadAtById(id: Long): List<MessageEntity>

    @Query("""
        DELETE FROM message
    """)
    suspend fun deleteAll()

    /**
     * Replaces the whole table: rows not in items are gone afterwards, and the table is empty
     * between the two calls.
     */
    suspend fun refresh(items: List<MessageEntity>) {
        deleteAll()
        insert(items)
    }

    @Insert
    suspend fun insert(items: List<MessageEntity>)

    suspend fun upsert(items: List<MessageEntity>) {
        insert(items)
    }

    @Insert
    suspend fun insert(item: MessageEntity)

    @Query("""
        UPDATE message
        SET isCancel = 1
        WHERE id = :id
    """)
    suspend fun setCancel(id: Long)

    @Query("""
        DELETE FROM message
        WHERE uid = :uid
    """)
    suspend fun delete(uid: String)

    @Query("""
        SELECT * FROM message
        LIMIT 1
    """)
    fun getLatestItem(): Flow<List<MessageEntity>>

    @Query("""
        SELECT * FROM message
        WHERE createdAt > :openedAt
        AND userId = :userId
        ORDER BY createdAt DESC
        LIMIT 1
    """)
    /**
     * At most one row: the newest message by userId created after openedAt; empty list when none.
     */
    suspend fun getMyLatestReadMessage(openedAt: String, userId: Long): List<MessageEntity>

    @Query("""
        SELECT * FROM read_mark
        WHERE userId = :userId
    """)
    /**
     * Not suspend: runs on the calling thread.
     */
    fun findReadMark(userId: Long): ReadMarkEntity?

    @Query("""
        DELETE FROM read_mark
        WHERE userId = :userId
    """)
    suspend fun deleteReadMark(userId: Long)

    @Insert
    suspend fun insertReadMark(item: ReadMarkEntity)

    @Query("""
        UPDATE message
        SET uploadProgress = :progress
        WHERE uid = :uid
    """)
    suspend fun updateUploadProgress(uid: String, progress: Int)

    @Query("""
        UPDATE message
        SET isSent=-1
        WHERE uid = :uid
    """)
    suspend fun onErrorUploading(uid: String)

    /**
     * Does nothing when no message has messageId. The user's reaction always ends up last in the
     * list.
     */
    suspend fun addReaction(messageId: Long, reaction: MessageEntity.Reaction) {
        val item = loadAtById(messageId).getOrNull(0) ?: return
        // Replaces any earlier reaction of the same user
        val reactions = item.reactions.filterNot { it.userId == reaction.userId }.toMutableList()
        reactions.add(reaction)
        // List equality is ordered and element-wise, so an identical reaction already in last
        // place skips the write.
        if (item.reactions == reactions) return
        insert(item.copy(reactions = reactions))
    }

    /**
     * No write when the message is missing or the user had no reaction on it.
     */
    suspend fun deleteReactionOfUser(messageId: Long, userId: Long) {
        val item = loadAtById(messageId).getOrNull(0) ?: return
        val reactions = item.reactions.filterNot { it.userId == userId }
        if (item.reactions == reactions) return
        insert(item.copy(reactions = reactions))
    }

}
