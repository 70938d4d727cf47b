/*
 * Serializable wrapper around a mutable list of spots that can be reordered in place.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
class UserSpots(
    var spots: MutableList<UserSpot>,
)
