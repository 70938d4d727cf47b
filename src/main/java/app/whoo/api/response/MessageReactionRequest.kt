/*
 * Serializes a reaction request where the stamp id sits in a nested object, under the keys
 * message_reaction and stamp_id.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageReactionRequest(
    @SerialName("message_reaction")
    val messageReaction: MessageReaction,
) {

    @Serializable
    data class MessageReaction(
        @SerialName("stamp_id")
        val stampId: Long,
    )
}
