/*
 * Function object forwarding each device stats value to the fragment's update handler.
 */
package app.whoo.ui.maps

import app.whoo.model.DeviceStats

class ObserveDeviceStatsUpdateFunction(private val receiver: MapsFragment) : (DeviceStats) -> Unit {
    override fun invoke(stats: DeviceStats) {
        receiver.onObserveDeviceStatsUpdate(stats)
    }
}
