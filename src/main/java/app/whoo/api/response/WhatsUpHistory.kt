/*
 * Decodes one JSON history entry; the user_id and created_at keys map onto camelCase properties,
 * and createdAt stays an unparsed string.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WhatsUpHistory(
    @SerialName("user_id") val userId: Long,
    val media: String,
    @SerialName("created_at") val createdAt: String
)
