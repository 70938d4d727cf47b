package app.whoo.database.entity

import androidx.room.Entity

/**
 * The key spans all three columns, so one message can have a row for each user.
 */
@Entity(
    primaryKeys = ["id", "messageUid", "userId"],
    tableName = "Read",
)
data class ReadMarkEntity(
    val id: Long,
    val messageUid: String,
    val userId: Long,
)
