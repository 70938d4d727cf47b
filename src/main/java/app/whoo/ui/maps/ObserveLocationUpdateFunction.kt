/*
 * Function object forwarding each location to the fragment's location update handler.
 */
package app.whoo.ui.maps

import android.location.Location

class ObserveLocationUpdateFunction(private val receiver: MapsFragment) : (Location) -> Unit {
    override fun invoke(location: Location) {
        receiver.onObserveLocationUpdate(location)
    }
}
