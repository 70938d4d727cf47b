package app.whoo.ui.maps.marker

import android.app.Activity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import kotlin.math.abs
import kotlin.math.sign

/**
 * The clustering library's renderer for the map's marker items.
 */
class ClusterItemRenderer(
    activity: Activity,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<MarkerItem>,
) : DefaultClusterRenderer<MarkerItem>(activity, googleMap, clusterManager) {

    /**
     * Linear interpolation between two positions, taking the shorter way across the 180th meridian.
     */
    class LatLngInterpolator {
        fun interpolate(fraction: Float, from: LatLng, to: LatLng): LatLng {
            val lngDelta = to.longitude - from.longitude
            val longitude = if (abs(lngDelta) > 180) lngDelta - sign(lngDelta) * 360 else lngDelta
            val latitude = to.latitude - from.latitude
            return LatLng(latitude * fraction + from.latitude, longitude * fraction + from.longitude)
        }
    }
}
