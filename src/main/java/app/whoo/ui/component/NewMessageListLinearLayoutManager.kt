/*
 * Linear layout manager whose smooth scrolls run at a custom, slower speed, while layout and all
 * other scrolling follow LinearLayoutManager.
 */
package app.whoo.ui.component

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class NewMessageListLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
) : LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * Milliseconds per inch of scroll, against a default of 25 in LinearSmoothScroller. At 440
     * dpi, for example, 650 / 440 gives about 1.48 ms per pixel.
     */
    private val millis = 650f

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // Direction comes from this manager, which accounts for orientation and
                // reverseLayout.
                return this@NewMessageListLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return millis / displayMetrics.densityDpi
            }
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
