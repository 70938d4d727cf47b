/*
 * Splits chat messages into a sealed pair, own and others', both exposing Postable fields, so an
 * exhaustive when over MessageItem must handle each variant.
 */
package app.whoo.ui.chat

import java.time.LocalDateTime

sealed class MessageItem : Postable {
    data class MyMessage(
        override val uid: String,
        override val body: String,
        override val postedAt: LocalDateTime,
        override val shouldHideDate: Boolean,
        val messageUserIcon: String,
        override val isLatestRead: Boolean
    ) : MessageItem() {
    }

    /**
     * Holds the same Postable fields as MyMessage, but names its icon field plainly rather than
     * messageUserIcon.
     */
    data class OthersMessage(
        override val uid: String,
        override val body: String,
        val icon: String,
        override val postedAt: LocalDateTime,
        override val shouldHideDate: Boolean,
        override val isLatestRead: Boolean
    ) : MessageItem() {
    }
}
