/*
 * Holds one post decoded from JSON; only firstImageUrl uses a renamed key, first_image_url, and
 * the rest match property names.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InstagramPost(
    val id: Int,
    val uuid: Long,
    val permalink: String,
    @SerialName("first_image_url") val firstImageUrl: String,
    val media: List<String>
)
