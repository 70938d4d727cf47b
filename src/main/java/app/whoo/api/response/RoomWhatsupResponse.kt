/*
 * Serializable reply holding an optional message; errors is non-null and decodes as an empty list
 * when absent.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
data class RoomWhatsupResponse(
    val message: Message? = null,
    val errors: List<String> = emptyList()
)
