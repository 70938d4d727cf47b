package app.whoo.sdk

import java.util.concurrent.ArrayBlockingQueue
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Entering Staying needs requiredMinSecToStay worth of fixes inside stayingAreaRadius of their
 * mean. Leaving it needs a fix beyond both the radius and the summed accuracies.
 */
class LocationStateClassifier(
    initialState: LocationState,
    // minimum staying duration to update to staying state
    private val requiredMinSecToStay: Int,
    // allowed fluctuation range of a location(m)
    private val stayingAreaRadius: Int,
) {

    /**
     * Holds at most 100 fixes, oldest first. add throws when the queue is full, so update polls
     * before adding.
     */
    val locations: ArrayBlockingQueue<PlainLocation> = ArrayBlockingQueue<PlainLocation>(100)

    var state: LocationState = initialState

    init {
        // Seeds the queue so the first update has an oldest fix to measure from.
        locations.add(initialState.location)
    }

    fun update(location: PlainLocation, connected: List<NetworkState>, enablePost: Boolean): LocationState {
        when (val state = state) {
            is LocationState.Moving -> {
                if (isStaying(location)) {
                    this.state = LocationState.Staying(
                        location = location,
                        networkStates = connected
                    )
                    // After the clear, the current fix added below becomes the oldest entry and
                    // the anchor for later isMoving checks.
                    locations.clear()
                } else {
                    this.state = LocationState.Moving(
                        location = location,
                        networkStates = connected
                    )
                }
            }

            is LocationState.Staying -> {
                // sameWifiConnected reads this.state before reassignment, so it compares against
                // the networks stored with the last assignment.
                if (isMoving(location) && !sameWifiConnected(connected, Transportation.of(location.speed))) {
                    this.state = LocationState.Moving(
                        location = location,
                        networkStates = connected
                    )
                    locations.clear()
                } else if (enablePost){
                    this.state = LocationState.Staying(
                        location = location,
                        networkStates = connected
                    )
                }
            }
        }

        // Manage the queue
        if (locations.size == 100) locations.poll()
        // Runs on every update, including right after a clear.
        locations.add(location)

        return this.state
    }

    // Returns true if the same Wifi SSID is connected to both the current location and the past.
    private fun sameWifiConnected(connected: List<NetworkState>, transportation: Transportation): Boolean {
        // In a vehicle, a shared Wi-Fi never keeps the state at Staying.
        if (transportation.isVehicle()) return false

        val stateWifis = this.state.networkStates.filterIsInstance<NetworkState.Wifi>()
        if (stateWifis.isEmpty()) return false
        val ssids = stateWifis.map { it.ssid }

        val connectedWifis = connected.filterIsInstance<NetworkState.Wifi>()
        if (connectedWifis.isEmpty()) return false

        // One shared ssid is enough.
        return connectedWifis.any { ssids.contains(it.ssid) }
    }

    // Returns true if the latest location is outside the staying area around the oldest queued location
    private fun isMoving(latest: PlainLocation): Boolean {
        // if the queue is empty, return false
        val first = locations.firstOrNull() ?: return false
        // If outside the staying border, the location is moving
        val latestDist = calculateDistance(first.latitude, first.longitude, latest.latitude, latest.longitude)
        // The accuracies of both fixes add up to a tolerance. For example, with radius 50 and
        // accuracies 30 and 40, the distance must exceed 70.
        val eps = latest.accuracy + first.accuracy
        return latestDist > stayingAreaRadius && latestDist > eps
    }

    // Returns true if it has been at a location for `requiredMinSecToStay` seconds.
    private fun isStaying(latest: PlainLocation): Boolean {
        // if the queue is empty, return false
        val first = locations.firstOrNull() ?: return false
        // If the time in the queue is less than the staying time, return false
        if (latest.time - first.time < requiredMinSecToStay) return false

        // Keep only the locations within `requiredMinSecToStay` seconds of the latest one.
        val queuedLocations = locations.filter { latest.time - it.time <= requiredMinSecToStay }
        // This is empty when every queued fix is older than the window. The latest fix is not
        // queued yet, so it is not part of the mean.
        if (queuedLocations.isEmpty()) return false
        val latitudes = queuedLocations.map { it.latitude }
        val longitudes = queuedLocations.map { it.longitude }

        val latitudeAve = latitudes.average()
        val longitudeAve = longitudes.average()

        // Every fix must be strictly inside the radius; one outlier blocks Staying.
        if (queuedLocations.all { calculateDistance(latitudeAve, longitudeAve, it.latitude, it.longitude) < stayingAreaRadius })
            return true
        return false
    }

    // Calculate distance by WGS84
    private fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // Local flat approximation at the mean latitude using WGS84 radii of curvature, suited to
        // short distances. Near 35° latitude, 0.001° of latitude gives about 111 m.
        val latRad1 = Math.toRadians(lat1)
        val latRad2 = Math.toRadians(lat2)
        val lonRad1 = Math.toRadians(lon1)
        val lonRad2 = Math.toRadians(lon2)

        val latDif = latRad2 - latRad1
        val lonDif = lonRad2 - lonRad1
        val latAve = (latRad1 + latRad2) / 2.0

        // WGS84 parameters
        // longer radius of earth(m)
        val a = 6378137.0
        // square of eccentricity of earth
        val e2 = (a.pow(2) - 6356752.3142.pow(2)) / a.pow(2)

        // With a semi-minor axis of 6356752.3142 m, e2 is about 0.00669.
        val w = sqrt(1 - e2 * sin(latAve) * sin(latAve))

        // Meridian radius of curvature a(1-e2)/w³, applied to the latitude change in radians.
        val latDifValue = latDif * ((1 - e2) * a / (w * w * w))
        // Prime-vertical radius a/w, scaled by the cosine of the mean latitude for east-west
        // distance.
        val lonDifValue = lonDif * (a / w) * cos(latAve)

        return sqrt(latDifValue * latDifValue + lonDifValue * lonDifValue)
    }
}
