/*
 * Declares the read-only message fields that both MessageItem variants override.
 */
package app.whoo.ui.chat

import java.time.LocalDateTime

interface Postable {
    val uid: String
    val body: String
    val postedAt: LocalDateTime
    val shouldHideDate: Boolean
    val isLatestRead: Boolean
}
