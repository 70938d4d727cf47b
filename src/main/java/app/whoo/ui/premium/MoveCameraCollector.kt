package app.whoo.ui.premium

import app.whoo.ui.maps.ZoomOffset
import com.google.android.gms.maps.CameraUpdateFactory
import kotlinx.coroutines.flow.FlowCollector

/** Shifts the map camera zoom by each [ZoomOffset] event, keeping the current target. */
class MoveCameraCollector(
    private val context: SettingMonitoringSpotFragment,
) : FlowCollector<ZoomOffset> {
    override suspend fun emit(value: ZoomOffset) {
        // Zoom changes relative to the current level, so a zoom of 12 with offset -1 becomes 11
        // around the same target.
        context.googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                /* latLng = */ context.googleMap.cameraPosition.target,
                /* zoom = */ context.googleMap.cameraPosition.zoom + value.offset,
            ),
        )
    }
}
