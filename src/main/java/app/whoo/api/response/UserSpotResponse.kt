/*
 * Wraps one spot payload, which toUserSpot turns into a UserSpot.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
data class UserSpotResponse(
    val spot: UserSpotResponseContent
) : java.io.Serializable
