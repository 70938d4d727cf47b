/*
 * Shifts the map zoom by each emitted offset while keeping the camera target.
 */
package app.whoo.ui.maps

import com.google.android.gms.maps.CameraUpdateFactory

import kotlinx.coroutines.flow.FlowCollector

class ZoomOffsetCollector(private val fragment: MapsFragment) : FlowCollector<ZoomOffset> {
    override suspend fun emit(value: ZoomOffset) {
        // With a null prev the camera stays put; otherwise zoom 12 with offset -1 becomes 11.
        if (value.prev != null)
        fragment.googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                fragment.googleMap.cameraPosition.target,
                fragment.googleMap.cameraPosition.zoom + value.offset
            )
        )
    }
}
