/*
 * Deserializes a response whose optional error list stays null when the field is absent.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
data class PostMessage(
    val errors: List<String>? = null
)
