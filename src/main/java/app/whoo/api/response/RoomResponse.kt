/*
 * Serializable reply holding an optional room and errors; fields absent from the input decode as
 * null.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
data class RoomResponse(
    val room: Room? = null,
    val errors: List<String>? = null
)
