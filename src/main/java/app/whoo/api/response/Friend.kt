/*
 * Wraps a single User under the JSON key friend.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

/**
 * With no default, decoding fails if friend is missing.
 */
@Serializable
data class Friend(
    val friend: User
)
