/*
 * Contract for a clustered map marker that holds a user's location, bitmaps, scale and status,
 * plus a ground overlay whose ripple animation the two functions start and stop.
 */
package app.whoo.ui.maps

import android.animation.ValueAnimator
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import app.whoo.R
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

interface WhooMarker : ClusterItem {

    /**
     * Pairs a marker icon with its ripple drawable, one pair for friends and one for the current
     * user.
     */
    enum class Type(
        @DrawableRes
        val marker: Int,
        @DrawableRes
        val ripple: Int
    ) {
        FRIEND(R.mipmap.marker_yellow, R.drawable.marker_ripple_effect_for_friend),
        MYSELF(R.mipmap.marker_purple, R.drawable.marker_ripple_effect_for_me)
    }

    /**
     * Mutable status shown on the marker; stay time and speed default to zero when not given.
     */
    data class MarkerState(
        var batteryLevel: Double,
        var isBatteryCharging: Boolean,
        var isOnline: Boolean,
        var stayingMinutes: Int = 0,
        var speed: Double = 0.0
    )

    var state: MarkerState
    var statefulBitmap: Bitmap
    var profileBitmap: Bitmap
    var location: LatLng
    var groundOverlayScale: Float
    var scale: Float
    var isInCluster: Boolean

    val id: Int
    val groundOverlay: GroundOverlay?
    val type: Type
    val markerMoveAnimator: ValueAnimator

    fun startGroundOverlayAnimation()
    fun stopGroundOverlayAnimation()
}
