/*
 * Request body that serializes a single room identifier as the JSON key room_id.
 */
package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PinnedRoomRequestBody(
    @SerialName("room_id")
    val roomId: String,
)
