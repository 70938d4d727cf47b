/*
 * Serializable response of two Long lists; errors defaults to null when absent.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
data class FriendsLocationSharings(
    val ambiguous: List<Long>,
    val freeze: List<Long>,
    val errors: List<String>? = null,
)
