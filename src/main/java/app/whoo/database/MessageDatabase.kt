/*
 * Declares the Room database holding messages and read marks, and teaches Room to store nested
 * message parts as JSON text. Room's generated code calls the converters in TypeConverters
 * whenever an entity field has one of these types, serializing on write and parsing on read with
 * one shared Gson instance. Each pair is inverse: a value written by a ...ToString function is
 * read back by the matching stringTo... function.
 */
package app.whoo.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import app.whoo.database.dao.MessageDao
import app.whoo.database.entity.MessageEntity
import app.whoo.database.entity.ReadMarkEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmStatic

/**
 * Built in memory only (see DataSourceModule), so no database file outlives the process and no
 * migration between versions is ever run; the tables are the ones MessageDao reads and writes.
 * The first commit's other eleven entities and its AutoMigrations are left out: no file declares
 * those entities or the AppDatabase their specs name, and schemas/ has no schema of this database.
 */
@Database(
    entities = [
        MessageEntity::class,
        ReadMarkEntity::class
    ],
    version = 41,
    exportSchema = false
)
/**
 * Registered on the database, so these converters apply to every entity and DAO in it.
 */
@TypeConverters(
    MessageDatabase.TypeConverters::class
)
abstract class MessageDatabase : RoomDatabase() {
    /**
     * Single access point to MessageDao; Room generates the implementation.
     */
    abstract fun getDao(): MessageDao

    object TypeConverters {

        /**
         * One Gson instance reused by all converters below, so its default settings decide the
         * JSON shape of every stored column.
         */
        val gson = Gson()

        /**
         * Nullable in both directions: a null field becomes a null column and a null column a null
         * field, without calling Gson.
         */
        @JvmStatic
        @TypeConverter
        fun textMessageToString(textMessage: MessageEntity.TextMessage?): String? =
            textMessage?.let { gson.toJson(it) }

        @JvmStatic
        @TypeConverter
        fun stringToTextMessage(textMessage: String?): MessageEntity.TextMessage? =
            textMessage?.let {
                gson.fromJson(
                    it,
                    MessageEntity.TextMessage::class.java
                )
            }

        /**
         * メッセージをSQliteで永続化するときの実装
         */
        @JvmStatic
        @TypeConverter
        fun mediaMessageListToString(mediaMessageList: List<MessageEntity.MediaMessage>?): String? =
            mediaMessageList?.let { gson.toJson(it) }

        /**
         *  SQliteからMessageをとってきてデータクラスに変換するところ
         */
        @JvmStatic
        @TypeConverter
        fun stringToMediaMessageList(mediaMessageList: String?): List<MessageEntity.MediaMessage>? {
            // A TypeToken keeps the element type that erasure drops; with a plain List class, Gson
            // would fill the list with maps instead of MediaMessage objects.
            val type = object : TypeToken<List<MessageEntity.MediaMessage>>() {}.type
            return mediaMessageList?.let {
                gson.fromJson(it, type)
            }
        }

        @JvmStatic
        @TypeConverter
        fun stampMessageToString(stampMessage: MessageEntity.StampMessage?): String? =
            stampMessage?.let { gson.toJson(it) }

        @JvmStatic
        @TypeConverter
        fun stringToStampMessage(stampMessage: String?): MessageEntity.StampMessage? =
            stampMessage?.let {
                gson.fromJson(
                    it,
                    MessageEntity.StampMessage::class.java
                )
            }

        @JvmStatic
        @TypeConverter
        fun reactionsToString(reactions: List<MessageEntity.Reaction>?): String? =
            reactions?.let { gson.toJson(it) }

        @JvmStatic
        @TypeConverter
        fun stringToReactions(reactions: String?): List<MessageEntity.Reaction>? {
            val type = object : TypeToken<List<MessageEntity.Reaction>>() {}.type
            return reactions?.let {
                gson.fromJson(it, type)
            }
        }

        /**
         * Non-null parameter and result, so this pair handles no null column values.
         */
        @JvmStatic
        @TypeConverter
        fun userToString(user: MessageEntity.User): String = gson.toJson(user)

        @JvmStatic
        @TypeConverter
        fun stringToUser(user: String): MessageEntity.User =
            gson.fromJson(user, MessageEntity.User::class.java)

        /**
         * Lets a whole ReadMarkEntity sit in one JSON text column wherever a field of that type
         * appears.
         */
        @JvmStatic
        @TypeConverter
        fun stringToReadMark(readMark: String): ReadMarkEntity =
            gson.fromJson(readMark, ReadMarkEntity::class.java)

        @JvmStatic
        @TypeConverter
        fun readMarkToString(readMark: ReadMarkEntity): String = gson.toJson(readMark)

        @JvmStatic
        @TypeConverter
        fun stringToEventMessage(eventMessage: String?) =
            gson.fromJson(eventMessage, MessageEntity.EventMessage::class.java)

        /**
         * Unlike the converters above, a null EventMessage is passed to Gson, which writes the
         * text null; stringToEventMessage parses that text back to null, and Gson also returns
         * null for a null column.
         */
        @JvmStatic
        @TypeConverter
        fun eventMessageToString(eventMessage: MessageEntity.EventMessage?) =
            gson.toJson(eventMessage)

        /**
         * A null reply is stored as the text null, which the reader below parses back to null.
         */
        @JvmStatic
        @TypeConverter
        fun replyOriginalMessageInfoToString(reply: MessageEntity.ReplyOriginalMessageInfo?) =
            gson.toJson(reply)

        @JvmStatic
        @TypeConverter
        fun stringToReplyOriginalMessageInfo(string: String?) =
            string?.let { gson.fromJson(it, MessageEntity.ReplyOriginalMessageInfo::class.java) }
    }
}
