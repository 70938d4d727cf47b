/*
 * Tracks whether each message in a room was opened; roomId and messageId together form the key.
 */
package app.whoo.database.entity

import androidx.room.Entity

@Entity(
    tableName = "WhatsUpOpened",
    primaryKeys = ["roomId", "messageId"]
)

data class WhatsUpOpenedEntity(
    val roomId: Long,
    val messageId: Long,
    val opened: Boolean = false,
    val date: Long,
)
