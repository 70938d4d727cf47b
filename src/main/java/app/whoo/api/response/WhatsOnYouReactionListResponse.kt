/*
 * Wraps the reaction list decoded from the JSON key whats_on_you_post_reactions, each element a
 * WhatsOnYouReaction.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WhatsOnYouReactionListResponse(
    @SerialName("whats_on_you_post_reactions")
    val whatsOnYouPostReactions: List<WhatsOnYouReaction>
)
