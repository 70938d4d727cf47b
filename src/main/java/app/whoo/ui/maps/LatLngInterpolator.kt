/*
 * Linearly interpolates between two coordinates by a fraction, wrapping the longitude step across
 * the 180th meridian.
 */
package app.whoo.ui.maps

import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs
import kotlin.math.sign

private class LatLngInterpolator {
    fun interpolate(fraction: Float, from: LatLng, to: LatLng): LatLng {
        val lngDelta = to.longitude - from.longitude
        // Take the shortest path across the 180th meridian.
        val longitude = if (abs(lngDelta) > 180) {
            // From 170 to -170 the delta of -340 becomes 20, so the move goes east.
            lngDelta - sign(lngDelta) * 360
        } else {
            lngDelta
        }
        val latitude = to.latitude - from.latitude
        return LatLng(latitude * fraction + from.latitude, longitude * fraction + from.longitude)
    }
}
