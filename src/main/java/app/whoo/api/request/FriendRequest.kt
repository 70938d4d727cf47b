/*
 * Serializable request body whose friendId property is sent under the JSON key user_id.
 */
package app.whoo.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FriendRequest(
    @SerialName("user_id")
    val friendId: Long,
)
