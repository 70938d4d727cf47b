/*
 * Decodes the default reaction stamps listed under the JSON key
 * whats_on_you_post_reaction_default_stamps, each as a WhatsOnYouReactionStamp.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WhatsOnYouReactionStampListResponse(
    @SerialName("whats_on_you_post_reaction_default_stamps")
    val whatsOnYouPostReactionDefaultStamps: List<WhatsOnYouReactionStamp>,
)
