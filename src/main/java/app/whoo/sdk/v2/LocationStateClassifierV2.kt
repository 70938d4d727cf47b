/*
 * Tracks whether the device is staying or moving by holding the current LocationStateV2 and a
 * rolling history of up to 100 recent fixes. Each fix goes through update, which tests it against
 * the history with isMoving or isStaying, switches state only when the caller's movable or stable
 * flag agrees, then appends the fix. A switch there clears the history, so detection restarts from
 * the transition point. Connectivity, activity and geofence events only rebuild the state and
 * never touch the history.
 */
package app.whoo.sdk.v2

import app.whoo.sdk.PlainLocation
import java.util.concurrent.ArrayBlockingQueue
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal class LocationStateClassifierV2(
    initialState: LocationStateV2,
    private val requiredMinSecToStay: Int,
    private val stayingAreaRadius: Int,
) {
    var state = initialState
    /**
     * Oldest fix first; seeded with the initial location so the first isMoving check has an
     * anchor.
     */
    val locations = ArrayBlockingQueue<PlainLocation>(100)

    init {
        locations.add(initialState.location)
    }

    fun update(
        location: PlainLocation,
        enablePost: Boolean,
        movable: Boolean,
        stable: Boolean
    ): LocationStateV2 {
        state = when (state) {
            is LocationStateV2.Staying -> {
                // Leaving a stay needs both a distance jump and the movable flag; clearing makes
                // this fix the next anchor.
                if (isMoving(location) && movable) {
                    locations.clear()
                    LocationStateV2.Moving(location, state.isOnline)
                } else if (enablePost) {
                    LocationStateV2.Staying(location, movable, state.isOnline)
                } else {
                    LocationStateV2.Staying(state.location, movable, state.isOnline)
                }
            }
            is LocationStateV2.Moving -> {
                if (isStaying(location) && stable) {
                    locations.clear()
                    // A fresh stay starts with preMove off, which selects the long polling
                    // interval.
                    LocationStateV2.Staying(location, false, state.isOnline)
                } else {
                    LocationStateV2.Moving(location, state.isOnline)
                }
            }
        }
        // add throws on a full ArrayBlockingQueue, so the oldest fix is evicted first once 100 are
        // held.
        if (locations.size == 100) locations.poll()
        locations.add(location)
        return state
    }

    /**
     * Only the online flag changes, except that a Staying state also drops preMove back to false.
     */
    fun update(isOnline: Boolean) {
        state = when (state) {
            is LocationStateV2.Staying -> LocationStateV2.Staying(state.location, false, isOnline)
            is LocationStateV2.Moving -> LocationStateV2.Moving(state.location, isOnline)
        }
    }

    /**
     * Only a Staying state records preMove; a Moving state ignores it.
     */
    fun activityTransitionTriggered(preMove: Boolean) {
        when (state) {
            is LocationStateV2.Moving -> {}
            is LocationStateV2.Staying -> state = LocationStateV2.Staying(state.location, preMove, state.isOnline)
        }
    }

    /**
     * Entering a geofence forces Staying and exiting forces Moving; unlike the switches in update,
     * the history is kept.
     */
    fun geofenceTransitionTriggered(entered: Boolean) {
        when (state) {
            is LocationStateV2.Moving -> {
                if (entered) state = LocationStateV2.Staying(state.location, false, state.isOnline)
            }
            is LocationStateV2.Staying -> {
                if (!entered) state = LocationStateV2.Moving(state.location, state.isOnline)
            }
        }
    }

    private fun isMoving(latest: PlainLocation): Boolean {
        val first = locations.firstOrNull() ?: return false
        val distance = calculateDistance(
            first.latitude,
            first.longitude,
            latest.latitude,
            latest.longitude
        )
        // Both the radius and the summed accuracies must be exceeded, e.g. radius 50 with
        // accuracies 20 and 40 needs a distance above 60.
        return distance > stayingAreaRadius && distance > (latest.accuracy + first.accuracy)
    }

    private fun isStaying(latest: PlainLocation): Boolean {
        // At least return false if duration from first element is not long enough
        val first = locations.firstOrNull() ?: return false
        if (latest.time - first.time < requiredMinSecToStay) {
            return false
        }

        // Filter the array to get the locations at the requiredMinSecToStay prior from latest
        val filtered = locations.filter {
            latest.time - it.time <= requiredMinSecToStay
        }

        // At least return false if there was no point from requiredMinSecToStay prior
        if (filtered.isEmpty()) {
            return false
        }

        // Check if all of them are within the area
        val lat = filtered.map { it.latitude }.average()
        val lng = filtered.map { it.longitude }.average()
        return filtered.all {
            val distance = calculateDistance(lat, lng, it.latitude, it.longitude)
            distance < stayingAreaRadius
        }
    }

    // Hubeny distance on the WGS84 ellipsoid
    private fun calculateDistance(
        lat1: Double,
        lng1: Double,
        lat2: Double,
        lng2: Double
    ): Double {
        val radLat1 = Math.toRadians(lat1)
        val radLat2 = Math.toRadians(lat2)
        val radLng1 = Math.toRadians(lng1)
        val radLng2 = Math.toRadians(lng2)
        val averageLat = (radLat1 + radLat2) / 2
        val sinLat = sin(averageLat)
        val cosLat = cos(averageLat)
        // e2 is the first eccentricity squared; m and n are the meridian and prime-vertical radii
        // of curvature at the mean latitude, giving a result in metres.
        val e2 = (EQUATORIAL_RADIUS.pow(2) - POLAR_RADIUS.pow(2)) / EQUATORIAL_RADIUS.pow(2)
        val w = sqrt(1 - e2 * sinLat * sinLat)
        val m = EQUATORIAL_RADIUS * (1 - e2) / (w * w * w)
        val n = EQUATORIAL_RADIUS / w
        val latDistance = m * (radLat2 - radLat1)
        // Scaling by the cosine of the mean latitude treats the short span as flat.
        val lngDistance = n * (radLng2 - radLng1) * cosLat
        return sqrt(latDistance * latDistance + lngDistance * lngDistance)
    }

    companion object {
        private const val EQUATORIAL_RADIUS = 6378137.0
        private const val POLAR_RADIUS = 6356752.3142
    }
}
