/*
 * Forwards every location in each fused-provider result into a producer channel, in the order the
 * result lists them.
 */
package app.whoo.extensions

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope

/**
 * Pipe all [LocationResult] callbacks to a reactive [Flow].
 */
internal class LocationFlowCallback(private val scope: ProducerScope<Location>) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        for (location in result.locations) {
            // trySend never suspends, so a location the channel cannot take is dropped.
            scope.trySend(location)
        }
    }
}
