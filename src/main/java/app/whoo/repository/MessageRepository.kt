package app.whoo.repository

import androidx.paging.DataSource
import app.whoo.api.response.Message
import app.whoo.api.response.Messages
import app.whoo.api.response.MessageStampList
import app.whoo.api.response.PostMessage
import app.whoo.api.response.WhatsUp
import app.whoo.database.entity.MessageEntity
import app.whoo.database.entity.WhatsUpOpenedEntity
import java.util.HashMap
import kotlinx.coroutines.flow.Flow

interface MessageRepository {

    /**
     * One page of a room's messages is fetched per call.
     */
    suspend fun getMessages(roomId: Long, page: Int): Messages

    /**
     * Keeps messages on the device for the message list; clear drops the kept ones first.
     */
    suspend fun insertMessages(messages: List<Message>, clear: Boolean)

    /**
     * Keeps a message still being sent, shown until the server's copy replaces it. With
     * replyMessageId, the kept message of that id becomes its reply target.
     */
    suspend fun insertUploading(entity: MessageEntity, replyMessageId: Long?)

    fun postMessage(roomId: Long, value: HashMap<String, String>): Flow<Result<PostMessage>>

    /**
     * The posts below send the parts message[uid] and the message's own parts in one call. A
     * response carrying errors is a failure.
     */
    suspend fun postMessage(roomId: Long, uid: String, text: String, replyMessageId: Long?): Result<PostMessage>

    /**
     * medias are the already uploaded files, in the order they are shown.
     */
    suspend fun postMessage(roomId: Long, uid: String, medias: List<MessageEntity.MediaMessage>): Result<PostMessage>

    suspend fun postStamp(roomId: Long, uuid: String, stampId: Long, replyMessageId: Long?): Result<PostMessage>

    /**
     * Takes back the posted message id.
     */
    suspend fun undoMessage(id: Long): Result<Unit>

    /**
     * The messages kept on the device, newest first, for paging.
     */
    fun loadMessage(): DataSource.Factory<Int, MessageEntity>

    suspend fun loadAt(uid: String): List<MessageEntity>

    suspend fun loadAt(id: Long): List<MessageEntity>

    /**
     * Removes the kept message uid, e.g. the placeholder of a post that failed.
     */
    suspend fun delete(uid: String)

    suspend fun onErrorUploading(uid: String)

    /**
     * progress is a percentage; it is kept as a whole number.
     */
    suspend fun updateUploadProgress(uid: String, progress: Float)

    suspend fun setCancelStatus(messageId: Long)

    suspend fun addReactionToDatabase(messageId: Long, userId: Long, stampId: Long, reactionId: Long?, imageUrl: String)

    suspend fun deleteReactionFromDatabaseOfUser(messageId: Long, userId: Long)

    /**
     * The newest kept message of userId created after openedAt, or null.
     */
    suspend fun getMyLatestReadMessage(openedAt: String, userId: Long): MessageEntity?

    /**
     * The newest kept message each time the kept messages change; nothing while none is kept.
     */
    fun getLatestMessage(): Flow<MessageEntity>

    /**
     * Fetches the first page of the room's messages and keeps them; a failure is dropped.
     */
    suspend fun getLatestMessages(roomId: Long)

    /**
     * The stamp sheets offered in a room's stamp picker.
     */
    suspend fun getStampSheets(): Result<MessageStampList>

    /**
     * Posts uploaded media as the reply to the What's up message parentId of roomId.
     */
    suspend fun postWhatsUp(roomId: Long, parentId: Long, rooms: List<Long>, uid: String, media: MessageEntity.MediaMessage): Result<PostMessage>

    suspend fun getWhatsUp(messageId: Long): Result<WhatsUp>

    /**
     * Reply What's up messages of roomId that have been opened on this device.
     */
    fun getWhatsUpOpenedItems(roomId: Long): Flow<List<WhatsUpOpenedEntity>>

    suspend fun updateAlreadyOpened(roomId: Long, messageId: Long)

    /**
     * Forgets the opened marks recorded more than 24 hours ago.
     */
    suspend fun deleteOpenedMessageOver24()
}
