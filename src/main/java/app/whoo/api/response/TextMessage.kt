/*
 * Decodes a text message from JSON whose keys are exactly id and body.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
data class TextMessage(
    val id: Long,
    val body: String,
)
