/*
 * Extension functions that animate a GoogleMap camera: to fit a bounds box, to a zoom-18 close-up
 * with north up, to a bare position at a caller-chosen speed, or to a marker shifted along the
 * current bearing. The bounds and close-up versions call the caller's lambda when the animation
 * completes and do nothing if it is cancelled. The other two give the caller no notice of either
 * outcome.
 */
package app.whoo.extensions

import app.whoo.ui.maps.marker.MarkerItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil

/**
 * Base shift in metres for the marker-centred camera, scaled by the slide offset.
 */
private const val CAMERA_MOVING_FOR_STAMP_METERS: Double = 50.0

fun GoogleMap.animateCameraToTargetBounds(target: LatLngBounds, onFinish: () -> Unit) {
    // 100 is the padding in pixels kept around the bounds, and 300 is the animation length in
    // milliseconds.
    animateCamera(
        CameraUpdateFactory.newLatLngBounds(target, 100), 300,
        object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                onFinish.invoke()
            }

            override fun onCancel() {
            }
        }
    )
}

fun GoogleMap.animateCameraToTargetLocation(target: LatLng, onFinish: () -> Unit) {
    val cancelableCallback = object : GoogleMap.CancelableCallback {
        override fun onFinish() {
            onFinish.invoke()
        }

        override fun onCancel() {
        }
    }

    // Bearing 0 turns the map back to north up while zooming to 18.
    val cameraPosition = CameraPosition.builder()
        .zoom(18.0f)
        .target(target)
        .bearing(0F)
        .build()

    animateCamera(
        CameraUpdateFactory.newCameraPosition(cameraPosition), 300,
        cancelableCallback
    )
}

fun GoogleMap.moveTo(target: LatLng, duration: Int) {
    val cancelableCallback = object : GoogleMap.CancelableCallback {
        override fun onCancel() {
        }

        override fun onFinish() {
        }
    }

    animateCamera(
        CameraUpdateFactory.newLatLng(target),
        duration,
        cancelableCallback
    )
}

fun GoogleMap.animateCameraToTargetLocation(
    markerItem: MarkerItem,
    isMarkerPositionToUpside: Boolean = false,
    onSlideOffset: Float = 1.0f
) {
    // When shifting, the target is the point from which moving move metres along the camera
    // bearing reaches the marker. Because the bearing points to the top of the screen, the marker
    // sits that far above centre. For example, offset 0.5 gives 25 m. A null origin falls back to
    // the marker itself.
    val target = if (isMarkerPositionToUpside) {
        val move =
            onSlideOffset * (CAMERA_MOVING_FOR_STAMP_METERS)

        SphericalUtil.computeOffsetOrigin(markerItem.position,
            move, cameraPosition.bearing.toDouble()) ?: markerItem.position
    } else {
        markerItem.position
    }

    animateCamera(CameraUpdateFactory.newLatLngZoom(target, 18.0f))
}
