/*
 * Holds one decoded entry: its id, media string, integer media type and thumbnail URL, mapped from
 * snake_case JSON keys.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WhatsUpContent(
    val id: Long,
    val media: String,
    @SerialName("media_type")
    val mediaType: Int,
    @SerialName("thumbnail_image_url")
    val thumbnailImageUrl: String,
)
