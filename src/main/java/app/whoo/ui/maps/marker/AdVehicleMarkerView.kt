/*
 * Shows an ad vehicle marker whose image is rotated to the marker's bearing, with a Lottie
 * particle animation that can be played or paused. A touch-down on a marker whose size is not None
 * calls the listener and consumes the event. The binding is cleared when the view is detached, and
 * any later call that uses the binding then fails its checkNotNull.
 */
package app.whoo.ui.maps.marker

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import app.whoo.databinding.LayoutAdVehicleMarkerViewBinding
import com.bumptech.glide.Glide

class AdVehicleMarkerView(
    val marker: MarkerItem.Ad.Vehicle,
    context: Context,
    private val listener: (MarkerItem) -> Unit
) : FrameLayout(context), MarkerViewInterface<MarkerItem.Ad.Vehicle> {

    private var _binding: LayoutAdVehicleMarkerViewBinding? =
        LayoutAdVehicleMarkerViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val binding get() = checkNotNull(_binding)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true intercepts the gesture so child views do not receive it; None-sized
        // markers let touches pass through.
        if (marker.size !is Size.None && ev?.action == MotionEvent.ACTION_DOWN) {
            listener(marker)
            return true
        }
        return false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    override fun update(marker: MarkerItem.Ad.Vehicle) {

        val rotation = marker.bearing.toClockWise()
        // scaleY is set in both branches so that a flip from an earlier bearing does not stay on a
        // reused view.
        if (rotation.shouldInverse()) {
            // 상하 FLIP
            binding.vehicle.scaleY =  -1f
        } else {
            // 상하축  원상복구
            binding.vehicle.scaleY = 1f
        }

        // The rotation applies to the whole inflated layout, while the flip above affects only the
        // vehicle image.
        binding.root.rotation = rotation

        Glide.with(context)
            .load(marker.imageUrl)
            .into(binding.vehicle)
    }

    override fun playLottieAnimation() {
        binding.particle.playAnimation()
    }

    override fun pauseLottieAnimation() {
        binding.particle.pauseAnimation()
    }

}
