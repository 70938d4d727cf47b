/*
 * A cluster built around one item that can also be stored in a point quad tree. Its point is the
 * item's position projected with spherical Mercator onto a world one unit wide.
 */
package app.whoo.ui.maps.marker

import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.algo.StaticCluster
import com.google.maps.android.geometry.Point
import com.google.maps.android.projection.SphericalMercatorProjection
import com.google.maps.android.quadtree.PointQuadTree

class MarkerCluster<T : ClusterItem>(
    clusterItem: T,
    val isClusteringEnable: Boolean = true,
) : StaticCluster<T>(clusterItem.position), PointQuadTree.Item {

    /**
     * Reassigning this moves getPoint, but not the position given to StaticCluster at
     * construction.
     */
    var clusterItem: T = clusterItem

    /**
     * A world width of 1.0 keeps the projected x and y between 0 and 1.
     */
    private val projection = SphericalMercatorProjection(1.0)
    override fun getPoint(): Point {
        return projection.toPoint(clusterItem.position)
    }
}
