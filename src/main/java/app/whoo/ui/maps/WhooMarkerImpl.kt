/*
 * Keeps one map marker's bitmaps, location and state, and drives a pulsing ground overlay around
 * it. The pulse runs while the marker is online and not in a cluster. The constructor starts it
 * for online markers, and each later change of isInCluster posts a start or stop to the main
 * thread. Each pulse frame scales the overlay from zero up to groundOverlayScale times 200 while
 * its transparency rises from 0 to 1.
 */
package app.whoo.ui.maps

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.LatLng

class WhooMarkerImpl(
    override val id: Int,
    override val groundOverlay: GroundOverlay,
    override val type: WhooMarker.Type,
    override var profileBitmap: Bitmap,
    override var statefulBitmap: Bitmap,
    override var scale: Float = 0.5F,
    override var groundOverlayScale: Float,
    override var location: LatLng,
    override var state: WhooMarker.MarkerState
) : WhooMarker {

    companion object {
        /**
         * Turns groundOverlayScale into the overlay width, so a scale of 0.5 gives a full width of
         * 100.
         */
        private const val GROUND_OVERLAY_SIZE_FACTOR = 200F
    }

    override var isInCluster: Boolean = false
        set(value) {
            // An unchanged value posts nothing, so setting the same value again never restarts the
            // pulse.
            if(value == field) {
                return
            } else {
                field = value
                // The check runs when the post executes, so it reads isInCluster and state as they
                // are then, not as they were when set.
                Handler(Looper.getMainLooper()).post {
                    if(!isInCluster && state.isOnline()) {
                        startGroundOverlayAnimation()
                    } else {
                        stopGroundOverlayAnimation()
                    }
                }
            }
        }

    override val markerMoveAnimator: ValueAnimator = ValueAnimator.ofFloat(0F, 1F)

    // Endless pulse: the overlay grows while fading out.
    private val groundOverlayAnimator: ValueAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
        repeatCount = ValueAnimator.INFINITE
        duration = 2_000
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener {
            // At animated value 0.5 with groundOverlayScale 0.5, the width is 0.5 * 100 = 50 and
            // the transparency is 0.5.
            groundOverlay.setDimensions((it.animatedValue as Float) * groundOverlayDimension)
            groundOverlay.transparency = it.animatedValue as Float
        }
    }

    /**
     * Recomputed on every frame, so a new groundOverlayScale applies to a pulse that is already
     * running.
     */
    private val groundOverlayDimension: Float get() = groundOverlayScale * GROUND_OVERLAY_SIZE_FACTOR

    init {
        if(state.isOnline()) {
            startGroundOverlayAnimation()
        }
    }

    override fun startGroundOverlayAnimation() {
        // Moves the overlay to the current location first, because location is mutable after
        // construction.
        groundOverlay.position = location
        groundOverlayAnimator.start()
        groundOverlay.isVisible = true
    }

    override fun stopGroundOverlayAnimation() {
        // The overlay is hidden because cancel leaves it at the size and transparency of the last
        // frame.
        groundOverlay.isVisible = false
        groundOverlayAnimator.cancel()
    }

    override val position: LatLng
        get() = location

    override val snippet: String?
        get() = "snippet"

    override val title: String?
        get() = "title"
}
