/*
 * Deserialized friend response: the friend, plus error messages that default to null when absent.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
data class FriendDetail(
    val friend: User,
    val errors: List<String>? = null
)
