/*
 * Decodes a JSON object's stamps array into Reaction entries via kotlinx.serialization.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReactionList(val stamps: List<Reaction>) {
    /**
     * Reads the JSON keys id and image_url into stampId and imageUrl.
     */
    @Serializable
    data class Reaction(
        @SerialName("id") val stampId: Long,
        val priority: Int,
        @SerialName("image_url") val imageUrl: String,
        val category: String,
    )
}
