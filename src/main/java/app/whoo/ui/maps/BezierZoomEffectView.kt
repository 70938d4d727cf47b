/*
 * Draws a translucent bulge that follows a finger dragged in from the left or right edge, and
 * passes every touch event to an optional swipe listener. Touch handling stores a point and
 * invalidates the view. onDraw then rebuilds the shape from that point. Any non-move event resets
 * the point so the shape disappears.
 */
package app.whoo.ui.maps

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.whoo.R

class BezierZoomEffectView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Read from the alignment attribute with default 0, which matches neither Left nor Right, so
     * nothing is drawn unless the attribute is set.
     */
    private var alignmentValue = Alignment.Left.value
    private val path = Path()
    private var listener: OnSwipeListener? = null

    private var touchPoint = Point()

    private val screenWidth by lazy { Resources.getSystem().displayMetrics.widthPixels }

    /**
     * Vertical distance in pixels from the touch point to each curve control point, 150 dp, e.g.
     * 300 px at density 2.
     */
    val offset by lazy { 150 * context.resources.displayMetrics.density }

    init {
        paint.color = context.getColor(R.color.black_50)
        context.obtainStyledAttributes(attrs, R.styleable.BezierZoomEffectView).apply {
            try {
                alignmentValue = getInteger(R.styleable.BezierZoomEffectView_alignment, 0)
            } finally {
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The path field is reused on every frame, so it is cleared first; otherwise earlier
        // curves would stay in the shape.
        path.reset()
        with(path) {
            if (touchPoint.isUpdated) {
                if (alignmentValue == Alignment.Left.value) {
                    // With a touch at (200, 500) and offset 300, the shape runs from (0, 0) via
                    // control (200, 200) to (200, 500), then via (200, 800) back to (0, bottom).
                    moveTo(0f, 0f)
                    quadTo(touchPoint.x, touchPoint.y - offset, touchPoint.x, touchPoint.y)
                    quadTo(touchPoint.x, touchPoint.y + offset, 0f, this@BezierZoomEffectView.bottom.toFloat())
                } else if (alignmentValue == Alignment.Right.value) {

                    moveTo(this@BezierZoomEffectView.width.toFloat(), 0f)
                    quadTo(touchPoint.x, touchPoint.y - offset, touchPoint.x, touchPoint.y)
                    quadTo(touchPoint.x, touchPoint.y + offset, this@BezierZoomEffectView.width.toFloat(), this@BezierZoomEffectView.bottom.toFloat())
                }
            }
            canvas?.drawPath(this, paint)
        }
    }

    private fun redraw(rawX: Float, rawY: Float) {
        touchPoint = if (alignmentValue == Alignment.Left.value) {
            Point(rawX, rawY)
        } else {
            Point(rawX - screenWidth, rawY)
        }
        invalidate()
    }

    private fun reset() {
        touchPoint = if (alignmentValue == Alignment.Left.value) {
            Point(0f, 0f)
        } else {
            Point(this@BezierZoomEffectView.width.toFloat(), 0f)
        }
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        redraw(event.rawX, event.rawY)
        // Redraw first, then clear on down, up or cancel, so the shape shows only while the finger
        // moves.
        if (event.action != MotionEvent.ACTION_MOVE) {
            reset()
        }
        listener?.onSwipe(event)

        return true
    }

    interface OnSwipeListener {
        fun onSwipe(event: MotionEvent)
    }

    fun setOnSwipeListener(listener: OnSwipeListener) {
        this.listener = listener
    }

    data class Point(val x: Float = 0f, val y: Float = 0f) {
        /**
         * False when either coordinate is zero, so reset points (y = 0) and touches at raw x or y
         * zero leave the path empty.
         */
        val isUpdated: Boolean = x != 0f && y != 0f
    }

    enum class Alignment(val value: Int) {
        Left(1), Right(2)
    }
}
