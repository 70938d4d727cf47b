/*
 * Decodes the "whatsup_images" JSON array into a list of WhatsUpHistory items.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WhatsUpHistories(
    @SerialName("whatsup_images")
    val whatsUpHistories: List<WhatsUpHistory>
)
