/*
 * Ties a user id to an opening time and an optional latest-read message id.
 */
package app.whoo.model

import java.time.LocalDateTime

data class MessageRead(val userId: Long, val openedAt: LocalDateTime, val latestReadMessageId: Long?)
