/*
 * Carries a required, non-null list of users, decoded with kotlinx serialization.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
data class Bump(val users: List<User>)
