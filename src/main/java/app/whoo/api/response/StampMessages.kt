/*
 * Wraps the list found under the stamp_messages JSON key, which only kotlinx.serialization's
 * annotation maps.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StampMessages(
    @SerialName("stamp_messages")
    val stampMessages: List<StampMessage>
)
