/*
 * Shows stamps in a list and tells single taps apart from double taps on each one. ListAdapter
 * diffs the items by id and by full equality. onBindViewHolder loads the stamp image with Glide.
 * It then builds a gesture detector and hooks it to the item's touch events. A confirmed single
 * tap calls onClickStamp with the stamp id. A double tap calls onDoubleClickStamp with it.
 */
package app.whoo.ui.message

import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.whoo.api.response.MessageStampList.StampSheet.Stamp
import app.whoo.databinding.ItemMessageStampAtBinding
import com.bumptech.glide.Glide
import timber.log.Timber

class MessageStampAdapter(
    val onClickStamp: (Long) -> Unit,
    val onDoubleClickStamp: (Long) -> Unit,
) : ListAdapter<Stamp, MessageStampAdapter.ViewHolder>(object : DiffUtil.ItemCallback<Stamp>() {
    /**
     * Items with the same id are treated as the same stamp, so their rows can be updated in place
     * instead of removed and inserted.
     */
    override fun areItemsTheSame(oldItem: Stamp, newItem: Stamp): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Stamp, newItem: Stamp): Boolean {
        return oldItem == newItem
    }
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = ItemMessageStampAtBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If getItem gives null, the row is left unbound.
        val item = getItem(position) ?: return
        val binding = holder.binding

        Glide.with(binding.root.context).load(item.imageUrl).into(binding.stamp)

        // A new detector is created on every bind and captures this item. The listener set below
        // replaces the one from the row's earlier item.
        val gestureDetector = GestureDetectorCompat(binding.root.context, object : GestureDetector.OnGestureListener {
            // These basic gesture callbacks do nothing beyond returning true. Only the double-tap
            // listener below triggers actions.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onShowPress(e: MotionEvent) {

            }

            override fun onSingleTapUp(event: MotionEvent): Boolean {
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                return true
            }

            override fun onLongPress(e: MotionEvent) {

            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                return true
            }
        })
        gestureDetector.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
            // Fires only once the double-tap window has passed with no second tap, so a double tap
            // never triggers the single-click callback as well.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                Timber.d("debug/onSingleTapConfirmed")
                binding.root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                onClickStamp(item.id)
                return true
            }

            // Runs on the second tap of a double tap, with the same haptic feedback as a single
            // tap.
            override fun onDoubleTap(event: MotionEvent): Boolean {
                Timber.d("debug/onDoubleTap")
                binding.root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                onDoubleClickStamp(item.id)

                return true
            }

            // Called for the events inside a double tap, such as the second down and up. It only
            // logs.
            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                Timber.d("debug/onDoubleTapEvent")
                return true
            }
        })

        // The listener always returns true, so the root consumes every touch and the detector
        // receives the whole event sequence.
        binding.root.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
    }

    // Holds the view binding so that onBindViewHolder can reach the image view and the root.
    data class ViewHolder(val binding: ItemMessageStampAtBinding) : RecyclerView.ViewHolder(binding.root)

}
