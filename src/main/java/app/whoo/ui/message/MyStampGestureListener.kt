package app.whoo.ui.message

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards a long press on the user's own stamp to the message's long-press listener, since the
 * stamp's touch handler bypasses the view's own long-click listener.
 */
class MyStampGestureListener(
    private val onLongClickListener: View.OnLongClickListener,
    private val holder: RecyclerView.ViewHolder,
) : GestureDetector.SimpleOnGestureListener() {

    // Returning true on down keeps the gesture stream going, so the stamp gets the tap's up and a
    // long press fires only while the finger stays down.
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onLongPress(e: MotionEvent) {
        onLongClickListener.onLongClick(holder.itemView)
    }
}
