/*
 * Deserializable wrapper holding one WhatsUpContent read from the JSON key "whatsup".
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WhatsUp(
    @SerialName("whatsup")
    val whatsUp: WhatsUpContent
)
