/*
 * Decodes a message event; state is required, and text becomes null when omitted.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
data class RawMessageEvent(
    val state: String,
    val text: String? = null,
)
