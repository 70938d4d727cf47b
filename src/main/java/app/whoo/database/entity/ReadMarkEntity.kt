package app.whoo.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One read mark: the message a user has read up to. An id of 0 lets Room assign the key.
 */
@Entity
data class ReadMarkEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = "message_uid")
    val messageUid: String,
    @ColumnInfo(name = "user_id")
    val userId: Long,
)
