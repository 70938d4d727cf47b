/*
 * Serializable wrapper carrying one User under the JSON key user.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
data class UserLocation(
    val user: User,


    )
