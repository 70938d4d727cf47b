/*
 * Pairs a check-in spot with an optional error string from the API.
 */
package app.whoo.api.response

import kotlinx.serialization.Serializable

@Serializable
data class CheckInSpotResponse(val spot: CheckInSpot, val errors: String?) {
}
