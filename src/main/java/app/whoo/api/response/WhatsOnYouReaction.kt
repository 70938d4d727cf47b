/*
 * Serializable JSON model pairing a reacting user with its WhatsOnYouReactionStamp.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WhatsOnYouReaction(
    val user: User,
    val stamp: WhatsOnYouReactionStamp
) {
    /**
     * JSON keys display_name and profile_image map onto camelCase properties via SerialName.
     */
    @Serializable
    data class User(
        val id: Long,
        val username: String,
        @SerialName("display_name")
        val displayName: String,
        @SerialName("profile_image")
        val profileImage: String
    )
}
