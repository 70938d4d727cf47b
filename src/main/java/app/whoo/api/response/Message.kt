/*
 * Describes a chat message that is decoded from JSON by kotlinx.serialization and also written to
 * and read from an Android Parcel. writeToParcel and CREATOR.createFromParcel must mirror each
 * other exactly, because a Parcel is read back by position alone. Media items and the quoted reply
 * are themselves Messages, so both directions handle them by calling the same pair of methods
 * again on the same Parcel.
 */
package app.whoo.api.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * media_messages nests Message itself and defaults to empty. A missing created_at becomes null.
 * The flags default to false and the media type and event to null, so a plain text message needs
 * none of them. A stamp message carries stamp_message, a reply the message it quotes.
 */
@Serializable
data class Message(
    val id: Long,
    @SerialName("media_messages")
    val mediaMessages: List<Message> = listOf(),
    @SerialName("message_type") val messageType: Int,
    @SerialName("text_message") val textMessage: TextMessage,
    val uid: String,
    val user: User,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("is_cancel")
    val isCancel: Boolean = false,
    @SerialName("is_reply_whatsup")
    val isReplyWhatsup: Boolean = false,
    /** For an item of media_messages: 0 image, 1 video (MessageEntity.MediaType). */
    @SerialName("media_type")
    val mediaType: Int? = null,
    /** For an item of media_messages: where the file is. */
    val media: String? = null,
    @SerialName("event_message")
    val eventMessage: EventMessage? = null,
    @SerialName("stamp_message")
    val stampMessage: StampMessage? = null,
    @SerialName("message_reactions")
    val messageReactions: List<Reaction> = listOf(),
    @SerialName("reply_message")
    val replyMessage: Message? = null,
) : Parcelable {

    /**
     * StampMessage is not Parcelable itself. Its four fields are written inline, so
     * createFromParcel relies on this constructor order: id, stampSheetId, imageUrl, stampHash.
     */
    @Serializable
    data class StampMessage(
        val id: Long,
        @SerialName("stamp_sheet_id")
        val stampSheetId: Long,
        @SerialName("image_url")
        val imageUrl: String,
        @SerialName("stamp_hash")
        val stampHash: String,
    )

    /**
     * Reaction is also parcelled inline. The positional constructor call in createFromParcel
     * depends on this field order.
     */
    @Serializable
    data class Reaction(
        val id: Long,
        @SerialName("user_id")
        val userId: Long,
        @SerialName("stamp_id")
        val stampId: Long,
        @SerialName("image_url")
        val imageUrl: String,
    )

    /**
     * What an event message (message_type 5) reports, e.g. event_type "room_created".
     */
    @Serializable
    data class EventMessage(
        val id: Long,
        @SerialName("event_type")
        val eventType: String? = null,
    )

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Fields are written in the order createFromParcel reads them. Each nullable value is preceded
     * by an Int flag, 0 for null and 1 for present.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // The count goes first so the reader knows how many nested records follow. With two media
        // items the parcel holds 2, then two complete message layouts, each possibly nested in
        // turn.
        dest.writeInt(mediaMessages.size)
        mediaMessages.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(messageType)
        // TextMessage is flattened into its id and body. The reader asserts the body is non-null
        // with !!.
        dest.writeLong(textMessage.id)
        dest.writeString(textMessage.body)
        dest.writeString(uid)
        // writeParcelable records the class along with the data, so the reader passes User's class
        // loader to rebuild it.
        dest.writeParcelable(user, flags)
        // writeString accepts null by itself, so createdAt and media need no presence flag.
        dest.writeString(createdAt)
        // Booleans are stored as the Ints 1 and 0. They are read back by comparing with 1.
        dest.writeInt(if (isCancel) 1 else 0)
        dest.writeInt(if (isReplyWhatsup) 1 else 0)
        // A flag is needed because an Int slot cannot hold null. For example, mediaType 1 writes 1
        // then 1, and null writes a single 0.
        mediaType?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(media)
        eventMessage?.let {
            dest.writeInt(1)
            dest.writeLong(it.id)
            dest.writeString(it.eventType)
        } ?: dest.writeInt(0)
        stampMessage?.let {
            dest.writeInt(1)
            dest.writeLong(it.id)
            dest.writeLong(it.stampSheetId)
            dest.writeString(it.imageUrl)
            dest.writeString(it.stampHash)
        } ?: dest.writeInt(0)
        // The reactions list is never null, so only its size is written, followed by four fields
        // for each reaction.
        dest.writeInt(messageReactions.size)
        messageReactions.forEach {
            dest.writeLong(it.id)
            dest.writeLong(it.userId)
            dest.writeLong(it.stampId)
            dest.writeString(it.imageUrl)
        }
        // The quoted message is written recursively after its flag. The chain ends at the first
        // message whose replyMessage is null.
        replyMessage?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message = with(parcel) {
                // Kotlin evaluates these arguments in source order, so each read consumes the
                // parcel in the order writeToParcel wrote it. List(n) runs its builder n times,
                // and each call reads one whole nested record.
                Message(
                    id = readLong(),
                    mediaMessages = List(readInt()) { createFromParcel(parcel) },
                    messageType = readInt(),
                    textMessage = TextMessage(id = readLong(), body = readString()!!),
                    uid = readString()!!,
                    user = readParcelable(User::class.java.classLoader)!!,
                    createdAt = readString(),
                    isCancel = readInt() == 1,
                    isReplyWhatsup = readInt() == 1,
                    mediaType = if (readInt() == 0) null else readInt(),
                    media = readString(),
                    eventMessage = if (readInt() == 0) null else EventMessage(id = readLong(), eventType = readString()),
                    stampMessage = if (readInt() == 0) null else StampMessage(readLong(), readLong(), readString()!!, readString()!!),
                    messageReactions = List(readInt()) { Reaction(readLong(), readLong(), readLong(), readString()!!) },
                    replyMessage = if (readInt() == 0) null else createFromParcel(parcel),
                )
            }

            // Used when Android needs an array of Messages, for example when reading a typed
            // array.
            override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
        }
    }
}
