package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys arrive in snake_case. stampSound may be null, and every other field is required.
 */
@Serializable
data class Stamp(
    val id: Long,
    val priority: Long,
    @SerialName("image_url") val imageUrl: String,
    @SerialName("stamp_hash") val stampHash: String,
    @SerialName("stamp_sound") val stampSound: String?,
) : java.io.Serializable {
    /**
     * The path of imageUrl without its leading slash, e.g. "stamps/1.png" for
     * "https://host/stamps/1.png".
     */
    val imageUrlPath: String
        get() = java.net.URI(imageUrl).path.orEmpty().removePrefix("/")
}
