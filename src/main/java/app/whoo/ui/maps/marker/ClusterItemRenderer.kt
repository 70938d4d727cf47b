package app.whoo.ui.maps.marker

import android.app.Activity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import kotlin.math.abs
import kotlin.math.sign

/**
 * The clustering library's renderer for the map's marker items. It draws no Google markers: each
 * cluster the algorithm makes is handed to the manager's marker views over the map, so a user alone
 * shows as the user, users staying together as their fire, and a spot as the spot.
 */
class ClusterItemRenderer(
    activity: Activity,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<MarkerItem>,
) : DefaultClusterRenderer<MarkerItem>(activity, googleMap, clusterManager) {

    private val manager = clusterManager as ClusterItemManager

    /** The items of the last clusters, each shown by its marker view. */
    private var shown: Set<MarkerItem> = emptySet()

    /**
     * Every cluster's item gets its view; an item that heads no cluster now (a user who joined a
     * fire, a fire whose users parted) loses its view.
     */
    override fun onClustersChanged(clusters: Set<Cluster<MarkerItem>>) {
        val heads = clusters.mapNotNull { (it as? MarkerCluster<MarkerItem>)?.clusterItem }.toSet()
        (shown + clusters.flatMap { it.items }).filterNot { item -> heads.any { it == item } }
            .forEach(manager::removeMarker)
        heads.forEach { manager.addMarkerItem(it, null) }
        shown = heads
    }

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
