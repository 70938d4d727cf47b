/*
 * Renders one check-in marker as an Android view and reports taps and drag ends to the two
 * callbacks passed at construction. The constructor inflates the layout and calls update. update
 * picks one of three looks from the marker's category and click state: a house image that can be
 * dragged, a black-tinted category icon, or a black-tinted icon resized to its drawable's aspect
 * ratio. onInterceptTouchEvent catches taps, and the listener installed by setLongTapListener
 * handles drags; the Lottie hooks of the interface do nothing here.
 */
package app.whoo.ui.maps.marker

import android.content.Context
import android.graphics.Color
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import app.whoo.R
import app.whoo.databinding.LayoutCheckInMarkerViewBinding
import app.whoo.ui.checkin.CheckInCategoryType

class CheckInMarkerView(
    private val marker: MarkerItem.CheckIn,
    context: Context,
    private val listener: ((MarkerItem) -> Unit),
    private val dragEndListener: ((MarkerItem, DragEvent) -> Unit)
) : FrameLayout(context), MarkerViewInterface<MarkerItem.CheckIn> {

    /**
     * Reference to this marker view, used inside the drag listener to hide and show the whole
     * marker.
     */
    private val selfView: View = this
    private var _binding: LayoutCheckInMarkerViewBinding? = null
    /**
     * Throws IllegalStateException if read while _binding is null; init assigns it before calling
     * update, so it is set for the rest of the view's life.
     */
    private val binding get() = checkNotNull(_binding)

    init {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // FrameLayout.
        _binding = LayoutCheckInMarkerViewBinding.inflate(LayoutInflater.from(context), this, true)
        update(marker)
    }

    override fun update(marker: MarkerItem.CheckIn) {
        // Only a stay check-in the user has clicked shows the house image and accepts drags; the
        // other branches clear the drag listener so one set by an earlier update stops firing.
        if (marker.category == CheckInCategoryType.STAY_CHECK_IN && marker.onClickedAtStayCheckIn) {
            binding.image.visibility = View.VISIBLE
            binding.image.setBackgroundResource(R.drawable.ic_night_house)
            binding.detailMarkerContainer.visibility = View.GONE
            setLongTapListener(marker)
        } else if (marker.category == CheckInCategoryType.QUESTION) {
            binding.image.visibility = View.GONE
            binding.detailMarkerContainer.visibility = View.VISIBLE
            setOnDragListener(null)
            // A category with no icon resource keeps whatever icon background was set before.
            marker.category.iconResId?.let { id ->
                binding.icon.setBackgroundResource(id)
                binding.icon.background.setTint(Color.BLACK)
            }
        } else {
            binding.image.visibility = View.GONE
            binding.detailMarkerContainer.visibility = View.VISIBLE
            setOnDragListener(null)
            marker.category.iconResId?.let { id ->
                binding.icon.setBackgroundResource(id)
                binding.icon.background.setTint(Color.BLACK)

                // Only this branch resizes; question icons keep the size given by the layout.
                updateCheckInSize(id)
            }
        }
    }

    /**
     * Check-inマーカー長押しdragリスナ
     */
    private fun setLongTapListener(marker: MarkerItem.CheckIn) {
        // Returning true for ACTION_DRAG_STARTED is what makes the framework deliver the later
        // drag events to this view; unlisted actions return false.
        setOnDragListener { view, event ->
            when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> {
                    // The marker hides itself while dragged and shows again on drop or when the
                    // drag ends, even if the drop landed elsewhere.
                    selfView.visibility = View.GONE
                    view.invalidate()
                    true
                }
                DragEvent.ACTION_DRAG_LOCATION -> true
                DragEvent.ACTION_DROP -> {
                    selfView.visibility = View.VISIBLE
                    view.invalidate()
                    true
                }
                DragEvent.ACTION_DRAG_ENDED -> {
                    selfView.visibility = View.VISIBLE
                    view.invalidate()
                    // Called on every drag end with the marker captured when this listener was
                    // set.
                    dragEndListener.invoke(marker, event)
                    true
                }
                DragEvent.ACTION_DRAG_ENTERED -> {
                    view.invalidate()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * チェックイン画像の縦横比に合わせてアイコンのサイズを調整する
     * @param id 画像id
     */
    private fun updateCheckInSize(@DrawableRes id: Int) {
        // The `!!` throws if the resource cannot be loaded as a drawable.
        val drawable = AppCompatResources.getDrawable(context, id)!!
        val icon = drawable.toBitmap()
        // Height-to-width ratio of the drawable's bitmap: a 30x45 px bitmap gives 1.5, so an icon
        // 40 px wide gets a height of 60.
        val ratio = icon.height.toDouble() / icon.width.toDouble()
        val constraintLayout = binding.detailMarkerContainer
        // The current width is reused as-is, so it must be a fixed pixel size for the computed
        // height to mean anything; a fresh ConstraintLayout.LayoutParams carries no constraints,
        // which is why all four sides are reconnected below.
        binding.icon.layoutParams = ConstraintLayout.LayoutParams(binding.icon.layoutParams.width, (binding.icon.layoutParams.width * ratio).toInt())

        val constraintSet = ConstraintSet()
        // ConstraintSet.clone fails when a child has no id, so every child gets a freshly
        // generated id first; binding holds view references, so binding.icon.id below reads the
        // new id.
        constraintLayout.children.forEach {
            it.id = View.generateViewId()
        }
        constraintSet.clone(constraintLayout)
        // Pinning all four sides to the parent centres the resized icon in the container.
        constraintSet.connect(binding.icon.id,ConstraintSet.TOP,ConstraintSet.PARENT_ID,ConstraintSet.TOP,0)
        constraintSet.connect(binding.icon.id,ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID,ConstraintSet.BOTTOM,0)
        constraintSet.connect(binding.icon.id,ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START,0)
        constraintSet.connect(binding.icon.id,ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END,0)
        constraintSet.applyTo(constraintLayout)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Checks the marker passed at construction, not one given later to update; markers of
        // Size.None never intercept, so their touches go on to the children.
        if (marker.size is Size.None) return false
        ev ?: return false
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Calls the tap listener on the first touch and returns true, which takes the rest
                // of the gesture away from the children.
                return listener.invoke(marker).let { true }
            }
            else -> false
        }
    }

    override fun playLottieAnimation() {
        // MEMO: lottie is not required. Override if needed.
    }

    override fun pauseLottieAnimation() {
        // MEMO: lottie is not required. Override if needed.
    }
}
