/*
 * Decodes a JSON object whose stamps array holds reactions, each an id with a required image_url
 * string.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DefaultReactionList(
    val stamps: List<Reaction>,
) {
    @Serializable
    data class Reaction(
        val id: Long,

        @SerialName("image_url")
        val imageUrl: String,
    )
}
