/*
 * Connects a chat room's message API to the local message database. Pages from the server are
 * stored as MessageEntity rows through the DAO. Each kind of outgoing message (text, media, stamp,
 * What's up reply) is built as a list of multipart form fields by formPart and sent through post,
 * which returns a Result. Upload state, cancel marks and reactions are changed directly on DAO
 * rows, keyed by uid or message id. Opened marks of What's up replies exist only in a shared
 * in-memory state flow: updateAlreadyOpened appends to it, deleteOpenedMessageOver24 prunes it and
 * getWhatsUpOpenedItems filters it by room.
 */
package app.whoo.repository

import androidx.paging.DataSource
import app.whoo.api.MessageApi
import app.whoo.api.response.Message
import app.whoo.api.response.Messages
import app.whoo.api.response.MessageStampList
import app.whoo.api.response.PostMessage
import app.whoo.api.response.WhatsUp
import app.whoo.database.MessageDatabase
import app.whoo.database.entity.MessageEntity
import app.whoo.database.entity.WhatsUpOpenedEntity
import app.whoo.exception.ApiValidationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The database is only used at construction to obtain its DAO, so it is not kept as a field.
 */
class MessageRepositoryImpl @Inject constructor(
    private val messageApi: MessageApi,
    messageDatabase: MessageDatabase,
) : MessageRepository {

    private val messageDao = messageDatabase.getDao()

    /**
     * Because the opened marks are held in the companion, every instance of this class shares
     * them, and marks added through one repository are seen by all others.
     */
    companion object {
        /**
         * Opened marks of reply What's up messages. The opened-marks database is not among this
         * class's dependencies, so the marks are held for the life of the process.
         */
        private val whatsUpOpened = MutableStateFlow<List<WhatsUpOpenedEntity>>(emptyList())
    }

    /**
     * Returns the server page as it is, without storing it; getLatestMessages below calls this
     * with page 1.
     */
    override suspend fun getMessages(roomId: Long, page: Int): Messages = messageApi.list(roomId, page)

    override suspend fun insertMessages(messages: List<Message>, clear: Boolean) {
        val entities = messages.map { it.toEntity() }
        // With clear set the rows go through refresh, otherwise through upsert; which rows survive
        // is decided by those DAO calls.
        if (clear) {
            messageDao.refresh(entities)
        } else {
            messageDao.upsert(entities)
        }
    }

    override suspend fun insertUploading(entity: MessageEntity, replyMessageId: Long?) {
        // The replied-to message is looked up only in the local database, taking the first row. If
        // replyMessageId is null or the message is not stored, the reply info ends up null.
        val replyOriginal = replyMessageId?.let { messageDao.loadAtById(it).firstOrNull() }
        // The copy always replaces the entity's replyOriginalMessageInfo, even with null, so any
        // reply info set by the caller is discarded.
        messageDao.insert(entity.copy(replyOriginalMessageInfo = replyOriginal?.toReplyOriginalMessageInfo()))
    }

    override fun postMessage(
        roomId: Long,
        value: java.util.HashMap<String, String>
    ): Flow<Result<PostMessage>> {
        // The flow is cold, so the form parts are built and the request is sent again each time it
        // is collected.
        return flow {
            // Each form field's position follows HashMap iteration order, which is not the
            // insertion order.
            try {
                // Each entry becomes a form field named "message[<key>]"
                val multipartData = value.map { item ->
                    MultipartBody.Part.createFormData(
                        "message[${item.key}]",
                        null,
                        item.value.toRequestBody()
                    )
                }
                val result = messageApi.post(roomId, multipartData)
                emit(Result.success(result))
            } catch (e: Exception) {
                // Any exception from building the parts or from the call is emitted as a failure,
                // so the collector never sees it thrown.
                emit(Result.failure(e))
            }
        }
    }

    /**
     * listOfNotNull drops the reply field when replyMessageId is null. For example, replyMessageId
     * 5 sends three fields, the last with the value "5", while null sends only uid and body.
     */
    override suspend fun postMessage(
        roomId: Long,
        uid: String,
        text: String,
        replyMessageId: Long?
    ): Result<PostMessage> = post(
        roomId,
        listOfNotNull(
            formPart("message[uid]", uid),
            formPart("message[body]", text),
            replyMessageId?.let { formPart("message[reply_message_id]", it.toString()) }
        )
    )

    /**
     * Each media sends the pair message[media_messages][][media] and
     * message[media_messages][][media_type], in list order.
     */
    override suspend fun postMessage(
        roomId: Long,
        uid: String,
        medias: List<MessageEntity.MediaMessage>
    ): Result<PostMessage> = post(
        roomId,
        listOf(formPart("message[uid]", uid)) + medias.flatMap { media ->
            listOf(
                formPart("message[media_messages][][media]", media.uri),
                formPart("message[media_messages][][media_type]", media.mediaType.toString())
            )
        }
    )

    /**
     * Same shape as the text post: the stamp id is sent as its decimal string, and the reply field
     * is present only when replyMessageId is non-null.
     */
    override suspend fun postStamp(
        roomId: Long,
        uuid: String,
        stampId: Long,
        replyMessageId: Long?
    ): Result<PostMessage> = post(
        roomId,
        listOfNotNull(
            formPart("message[uid]", uuid),
            formPart("message[stamp_id]", stampId.toString()),
            replyMessageId?.let { formPart("message[reply_message_id]", it.toString()) }
        )
    )

    /**
     * An exception from cancel becomes a failed Result. The response body is not looked at here.
     */
    override suspend fun undoMessage(id: Long): Result<Unit> = runCatching {
        messageApi.cancel(id)
    }

    override fun loadMessage(): DataSource.Factory<Int, MessageEntity> = messageDao.load()

    override suspend fun loadAt(uid: String): List<MessageEntity> = messageDao.loadAt(uid)

    override suspend fun loadAt(id: Long): List<MessageEntity> = messageDao.loadAtById(id)

    override suspend fun delete(uid: String) {
        messageDao.delete(uid)
    }

    override suspend fun onErrorUploading(uid: String) {
        messageDao.onErrorUploading(uid)
    }

    override suspend fun updateUploadProgress(uid: String, progress: Float) {
        // toInt truncates toward zero, so 57.8f is stored as 57 and 0.99f as 0.
        messageDao.updateUploadProgress(uid, progress.toInt())
    }

    override suspend fun setCancelStatus(messageId: Long) {
        messageDao.setCancel(messageId)
    }

    override suspend fun addReactionToDatabase(
        messageId: Long,
        userId: Long,
        stampId: Long,
        reactionId: Long?,
        imageUrl: String
    ) {
        // The reaction is built from the arguments alone, and a null reactionId is passed on
        // unchanged.
        messageDao.addReaction(
            messageId,
            MessageEntity.Reaction(reactionId = reactionId, stampId = stampId, userId = userId, imageUrl = imageUrl)
        )
    }

    override suspend fun deleteReactionFromDatabaseOfUser(messageId: Long, userId: Long) {
        messageDao.deleteReactionOfUser(messageId, userId)
    }

    /**
     * Takes the first row of the DAO result or null when there is none, so which message counts as
     * latest depends on the DAO query's order.
     */
    override suspend fun getMyLatestReadMessage(openedAt: String, userId: Long): MessageEntity? =
        messageDao.getMyLatestReadMessage(openedAt, userId).firstOrNull()

    /**
     * mapNotNull skips emissions where the DAO list is empty, so collectors only ever receive an
     * actual message.
     */
    override fun getLatestMessage(): Flow<MessageEntity> =
        messageDao.getLatestItem().mapNotNull { it.firstOrNull() }

    override suspend fun getLatestMessages(roomId: Long) {
        // A failed fetch is dropped silently, but an exception from inserting is thrown, because
        // insertMessages runs outside runCatching. Rows are added without clear, so they go
        // through upsert.
        runCatching { getMessages(roomId, 1) }
            .onSuccess { insertMessages(it.messages, false) }
    }

    /**
     * The sheets come from GET stamp_sheets, which sends no thumbnails and no recommended sheets:
     * a sheet's first stamp stands for its thumbnail.
     */
    override suspend fun getStampSheets(): Result<MessageStampList> = runCatching {
        // Any exception from the call or from mapping the sheets becomes a failed Result.
        MessageStampList(
            stampSheets = messageApi.stampSheets().stampSheets.map { sheet ->
                MessageStampList.StampSheet(
                    id = sheet.id,
                    name = sheet.name,
                    priority = sheet.priority.toInt(),
                    thumbnailImageUrl = sheet.stamps.firstOrNull()?.imageUrl.orEmpty(),
                    stamps = sheet.stamps.map { stamp ->
                        MessageStampList.StampSheet.Stamp(
                            id = stamp.id,
                            priority = stamp.priority.toInt(),
                            stampHash = stamp.stampHash,
                            imageUrl = stamp.imageUrl,
                        )
                    },
                )
            },
            recommendStampSheets = emptyList(),
        )
    }

    /**
     * Sent like a media message of roomId that replies to parentId. The other rooms get nothing:
     * no call for them is known here.
     */
    override suspend fun postWhatsUp(
        roomId: Long,
        parentId: Long,
        rooms: List<Long>,
        uid: String,
        media: MessageEntity.MediaMessage
    ): Result<PostMessage> = post(
        roomId,
        listOf(
            formPart("message[uid]", uid),
            formPart("message[media_messages][][media]", media.uri),
            formPart("message[media_messages][][media_type]", media.mediaType.toString()),
            formPart("message[reply_message_id]", parentId.toString())
        )
    )

    /**
     * No call that returns a single What's up is known here, so this always fails.
     */
    override suspend fun getWhatsUp(messageId: Long): Result<WhatsUp> =
        Result.failure(UnsupportedOperationException("whats up $messageId"))

    /**
     * Emits the filtered list again each time the shared state changes, for example when another
     * room gains a mark.
     */
    override fun getWhatsUpOpenedItems(roomId: Long): Flow<List<WhatsUpOpenedEntity>> =
        whatsUpOpened.map { items -> items.filter { it.roomId == roomId } }

    override suspend fun updateAlreadyOpened(roomId: Long, messageId: Long) {
        // update retries its lambda if the state changed concurrently, so the lambda only computes
        // a new list. A repeated room and message pair leaves the list as it is, so the first
        // open's timestamp is kept.
        whatsUpOpened.update { items ->
            if (items.any { it.roomId == roomId && it.messageId == messageId }) items
            else items + WhatsUpOpenedEntity(roomId, messageId, true, System.currentTimeMillis())
        }
    }

    override suspend fun deleteOpenedMessageOver24() {
        // 24 * 60 * 60 * 1000 = 86,400,000 ms. For example, at a current time of 100,000,000 the
        // cutoff is 13,600,000, and marks dated earlier are removed.
        val deleteDate = System.currentTimeMillis() - 24 * 60 * 60 * 1000L
        whatsUpOpened.update { items -> items.filter { it.date >= deleteDate } }
    }

    /**
     * runCatching turns both transport exceptions and the validation exception below into a failed
     * Result.
     */
    private suspend fun post(roomId: Long, parts: List<MultipartBody.Part>): Result<PostMessage> = runCatching {
        val response = messageApi.post(roomId, parts)
        val errors = response.errors
        // Only the first error is passed on. For example, errors of a and b give a failure
        // carrying a, while null or an empty list yields the response as success.
        if (!errors.isNullOrEmpty()) throw ApiValidationException(errors.first())
        response
    }

    /**
     * A null filename makes this a plain form field rather than a file part.
     */
    private fun formPart(name: String, value: String): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, null, value.toRequestBody())

    /**
     * The server's message as kept on the device. Stamps, reactions and reply targets are not in
     * the server's message, so they stay empty.
     */
    private fun Message.toEntity(): MessageEntity = MessageEntity(
        id = id,
        uid = uid,
        isCancel = isCancel,
        messageType = messageType,
        isReplyWhatsup = isReplyWhatsup,
        whatsupCount = null,
        isWatchedArchivedWhatsUp = false,
        textMessage = MessageEntity.TextMessage(id = textMessage.id, body = textMessage.body, linkUriInfoList = null),
        mediaMessage = mediaMessages.map { media ->
            MessageEntity.MediaMessage(id = media.id, uri = media.media.orEmpty(), mediaType = media.mediaType ?: 0)
        },
        stampMessage = stampMessage?.let { MessageEntity.StampMessage(id = it.id, stampSheetId = it.stampSheetId, imageUrl = it.imageUrl, stampHash = it.stampHash) },
        eventMessage = eventMessage?.let { MessageEntity.EventMessage(id = it.id, eventType = it.eventType.orEmpty()) },
        reactions = messageReactions.map { MessageEntity.Reaction(reactionId = it.id, stampId = it.stampId, userId = it.userId, imageUrl = it.imageUrl) },
        createdAt = createdAt.orEmpty(),
        shouldHideDate = false,
        userId = user.id,
        user = MessageEntity.User(
            id = user.id,
            uid = user.uid,
            displayName = user.displayName,
            profileImageUrl = user.profileImage,
        ),
        replyOriginalMessageInfo = replyMessage?.toEntity()?.toReplyOriginalMessageInfo(),
    )
}
