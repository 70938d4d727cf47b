/*
 * Describes a JSON object pairing a user's profile with that user's reaction stamp on a post,
 * decoded by kotlinx.serialization from snake_case keys.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field here or in the nested classes is nullable or has a default, so decoding fails whenever
 * any key is absent.
 */
@Serializable
data class WhatsOnYouPostReadUser(
    val user: User,
    @SerialName("whats_on_you_post_reaction")
    val whatsOnYouPostReaction: WhatsOnYouPostReaction
) {
    @Serializable
    data class User(
        val id: Long,
        val username: String,
        @SerialName("display_name")
        val displayName: String,
        @SerialName("profile_image")
        val profileImage: String
    )

    @Serializable
    data class WhatsOnYouPostReaction(
        val stamp: WhatsOnYouReactionStamp
    )
}
