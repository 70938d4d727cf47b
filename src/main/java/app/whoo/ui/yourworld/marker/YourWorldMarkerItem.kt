/*
 * Map items for a clustering map: each variant keeps a mutable location that getPosition returns.
 * CheckIn also carries the UserCheckIn it marks. Title and snippet are fixed strings per kind, and
 * the z-index is left null.
 */
package app.whoo.ui.yourworld.marker

import app.whoo.api.response.UserCheckIn

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

sealed class YourWorldMarkerItem : ClusterItem {

    /**
     * Changing this value also changes equals and hashCode of the data class variants, which
     * matters if an item sits in a hash-based set.
     */
    abstract var location: LatLng

    data class CheckIn(override var location: LatLng, val checkIn: UserCheckIn) :
        YourWorldMarkerItem() {

        override fun getPosition(): LatLng {
            return location
        }

        override fun getTitle(): String? {
            return "checkIn"
        }

        override fun getSnippet(): String? {
            return "checkIn"
        }

        override fun getZIndex(): Float? = null
    }

    data class User(override var location: LatLng) : YourWorldMarkerItem() {

        override fun getPosition(): LatLng {
            return location
        }

        override fun getTitle(): String? {
            return "user"
        }

        override fun getSnippet(): String? {
            return "user"
        }

        override fun getZIndex(): Float? = null
    }
}
