/*
 * Room DAO for chat messages and per-user read marks. The paged load and the latest-item Flow read
 * messages newest id first. Refresh, upsert, upload-state updates and reaction edits all write the
 * same table. Reaction edits read a row by id, rebuild its reaction list and write the row back
 * through the REPLACE insert, all in one transaction.
 */
package app.whoo.database.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.whoo.database.entity.MessageEntity
import app.whoo.database.entity.ReadMarkEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MessageDao {

    @Query("""
        SELECT * FROM MessageEntity
        ORDER BY MessageEntity.id DESC
    """)
    /**
     * Pages run newest first by id, and Room invalidates the factory whenever the table changes.
     */
    fun load(): DataSource.Factory<Int, MessageEntity>

    @Query("""
        SELECT * FROM MessageEntity
        WHERE uid = :uid
        LIMIT 1
    """)
    /**
     * Holds at most one row; an empty list means no message has this uid.
     */
    suspend fun loadAt(uid: String): List<MessageEntity>

    @Query("""
        SELECT * FROM MessageEntity
        WHERE id = :id
        LIMIT 1
    """)
    suspend fun loadAtById(id: Long): List<MessageEntity>

    @Query("""
        DELETE FROM MessageEntity
    """)
    suspend fun deleteAll()

    @Transaction
    suspend fun refresh(items: List<MessageEntity>) {
        // Both steps run in one transaction, so a failing insert rolls back the delete.
        deleteAll()
        insert(items)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: List<MessageEntity>)

    /**
     * A server message takes the place of the row kept under its uid while it was being sent.
     */
    @Transaction
    suspend fun upsert(items: List<MessageEntity>) {
        // Clearing by uid first removes the earlier row even when the incoming one would not
        // conflict with it on a key.
        items.forEach { delete(it.uid) }
        insert(items)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: MessageEntity)

    @Query("""
        UPDATE MessageEntity
        SET isCancel = 1
        WHERE id = :id
    """)
    suspend fun setCancel(id: Long)

    @Query("""
        DELETE FROM MessageEntity
        WHERE uid = :uid
    """)
    suspend fun delete(uid: String)

    @Query("""
        SELECT * FROM MessageEntity
        WHERE isUploading = 0
        ORDER BY id DESC
        LIMIT 1
    """)
    /**
     * Emits again on each table change and skips rows still uploading, so the list holds zero or
     * one item.
     */
    fun getLatestItem(): Flow<List<MessageEntity>>

    @Query("""
        SELECT * FROM MessageEntity
        WHERE createdAt < :openedAt
        AND userId = :userId
        ORDER BY id DESC
        LIMIT 1
    """)
    /**
     * At most one row: the newest message by userId created before openedAt; empty list when none.
     */
    suspend fun getMyLatestReadMessage(openedAt: String, userId: Long): List<MessageEntity>

    @Query("""
        SELECT * FROM ReadMarkEntity
        WHERE user_id = :userId
        LIMIT 1
    """)
    fun findReadMark(userId: Long): ReadMarkEntity?

    @Query("""
        DELETE FROM ReadMarkEntity
        WHERE user_id = :userId
    """)
    suspend fun deleteReadMark(userId: Long)

    @Insert
    suspend fun insertReadMark(item: ReadMarkEntity)

    @Query("""
        UPDATE MessageEntity
        SET uploadProgress = :progress
        WHERE uid = :uid
    """)
    suspend fun updateUploadProgress(uid: String, progress: Int)

    @Query("""
        UPDATE MessageEntity
        SET uploadProgress = 0, isError = 1, isUploading = 0
        WHERE uid = :uid
    """)
    suspend fun onErrorUploading(uid: String)

    @Transaction
    suspend fun addReaction(messageId: Long, reaction: MessageEntity.Reaction) {
        val item = loadAtById(messageId).getOrNull(0) ?: return
        // Replaces any earlier reaction of the same user
        val reactions = item.reactions.filterNot { it.userId == reaction.userId }.toMutableList()
        reactions.add(reaction)
        // Lists compare in order, so the write is skipped only when the same reaction was already
        // last: [A by 3, B by 5] plus B by 5 stays equal, while [B by 5, A by 3] becomes [A, B]
        // and is written.
        if (item.reactions == reactions) return
        insert(item.copy(reactions = reactions))
    }

    @Transaction
    suspend fun deleteReactionOfUser(messageId: Long, userId: Long) {
        val item = loadAtById(messageId).getOrNull(0) ?: return
        val reactions = item.reactions.filterNot { it.userId == userId }
        // No write happens when the user had no reaction on this message.
        if (item.reactions == reactions) return
        insert(item.copy(reactions = reactions))
    }

}
