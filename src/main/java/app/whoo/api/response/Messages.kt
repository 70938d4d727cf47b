/*
 * Serializable page of messages with optional next and previous page numbers and room, plus a
 * check comparing a message's timestamp with the entry after it.
 */
package app.whoo.api.response

import app.whoo.DateTimeHelper
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Messages(
    val messages: List<Message>,
    @SerialName("next_page")
    val nextPage: Int? = null,
    @SerialName("prev_page")
    val prevPage: Int? = null,
    val room: Room? = null
) {
    fun isPostedWithin10Minutes(index: Int): Boolean {
        // The last index has no following entry, so it returns false rather than reading past the
        // list.
        if (index == messages.size - 1) return false
        val message = messages[index]
        val previousMessage = messages[index + 1]
        val timeDiff = DateTimeHelper.timeDiff(previousMessage.createdAt!!, message.createdAt!!)

        // A 9-minute gap returns true; exactly 10 minutes or more returns false.
        return if (timeDiff.toMinutes() >= 10) {
            false
        } else {
            true
        }
    }
}
