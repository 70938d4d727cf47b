/*
 * Pairs a spot id with a distance and an optional check-in; id defaults to -1.
 */
package app.whoo.model

import app.whoo.api.response.UserCheckIn

class MySpotDistance(val id: Long = -1, val distance: Double = 0.0, val checkIn: UserCheckIn? = null)
