/*
 * Bundles a location with its stay flags and start date for posting.
 */
package app.whoo.sdk.v2

import app.whoo.sdk.PlainLocation
import java.util.Date

internal data class PostParam(
    val location: PlainLocation,
    val isStaying: Boolean,
    val startDateOfStay: Date?,
    val ignoreDistanceFilter: Boolean
)
