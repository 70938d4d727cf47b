/*
 * Decodes one reaction stamp from JSON with kotlinx.serialization, reading the key image_url into
 * imageUrl.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WhatsOnYouReactionStamp(
    val id: Long,
    @SerialName("image_url")
    val imageUrl: String,
)
