/*
 * Builds the JSON body for reacting to a post: a whats_on_you_post_reaction object that wraps only
 * the chosen stamp_id.
 */
package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WhatsOnYouPostReactionRequest(
    @SerialName("whats_on_you_post_reaction") val whatsOnYouPostReactionStamp: WhatsOnYouReactionStamp,
) {
    @Serializable
    data class WhatsOnYouReactionStamp(
        @SerialName("stamp_id") val id: Long,
    )
}
