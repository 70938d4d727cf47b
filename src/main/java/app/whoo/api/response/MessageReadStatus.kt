/*
 * Serializable record pairing a user id with an optional opened_at timestamp string.
 */
package app.whoo.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageReadStatus(
    @SerialName("user_id")
    val userId: Long,
    @SerialName("opened_at")
    val openedAt: String? = null
)
