/*
 * Wraps the room fields in an outer object, so the encoded JSON nests them under the key room.
 */
package app.whoo.api.request

import kotlinx.serialization.Serializable

@Serializable
data class RoomRequestBody(
    val room: RoomRequestBodyFields,
)
