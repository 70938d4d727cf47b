/*
 * Map marker for a spot: it shows the spot type's image scaled by the marker's scale and a badge
 * counting the friends staying there. Construction records the image's layout size into the marker
 * before the first update, because resizing multiplies those stored values by scale, and later
 * updates reuse them. A touch-down reports the marker to the listener unless its size is None.
 */
package app.whoo.ui.maps.marker

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.whoo.databinding.LayoutSpotMarkerViewBinding
import com.bumptech.glide.Glide

class SpotMarkerView(
    private val marker: MarkerItem.Stayable.Spot,
    context: Context,
    private val binding: LayoutSpotMarkerViewBinding,
    private val listener: (MarkerItem) -> Unit
) :
    FrameLayout(context),
    MarkerViewInterface<MarkerItem.Stayable.Spot> {

    init {
        // Must run before update, which multiplies these base sizes by scale.
        marker.width = binding.spot.layoutParams.width
        marker.height = binding.spot.layoutParams.height
        update(marker)
        addView(binding.root)
    }

    override fun update(spot: MarkerItem.Stayable.Spot) {
        updateImageRes(spot)
        updateSpotReSize(spot)
        updateStayingCounter(spot)
    }

    private fun updateImageRes(item: MarkerItem.Stayable.Spot) {
        Glide.with(binding.root.context)
            .load(item.spotType?.typeImageRes)
            .into(binding.spot)
    }

    private fun updateSpotReSize(item: MarkerItem.Stayable.Spot) {
        binding.detailMarkerContainer.let {
            // The image is detached and re-added with new LinearLayout params; a width of 40 at
            // scale 1.5 becomes 60, and the Int conversion truncates.
            it.removeView(binding.spot)
            binding.spot.layoutParams = LinearLayout.LayoutParams(
                (item.width * item.scale).toInt(),
                (item.height * item.scale).toInt()
            )
            it.addView(binding.spot)
        }
    }

    private fun updateStayingCounter(item: MarkerItem.Stayable.Spot) {
        // Only Friend entries count; a count of 0 hides the badge.
        val stayingUsers = item.users.filterIsInstance<MarkerItem.User.Friend>().size
        binding.stayingCountContainer.visibility = if (stayingUsers < 1) GONE else VISIBLE
        // From 100 upward the text is capped as +99 in a smaller font.
        if (stayingUsers >= 100) {
            binding.stayingCount.textSize = 10F
            binding.stayingCount.text = "+99"
        } else {
            binding.stayingCount.textSize = 12F
            binding.stayingCount.text = stayingUsers.toString()
        }
    }

    /**
     * Reads the marker given at construction; returning true on ACTION_DOWN takes the gesture away
     * from child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        if (marker.size is Size.None) {
            false
        } else {
            if (ev?.action == MotionEvent.ACTION_DOWN) {
                listener(marker)
                true
            } else {
                false
            }
        }

    override fun pauseLottieAnimation() {

    }

    override fun playLottieAnimation() {

    }
}
