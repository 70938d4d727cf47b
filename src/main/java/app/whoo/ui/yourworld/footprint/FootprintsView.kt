/*
 * Paints a solid colour over a gradient background and then erases circular holes in it wherever
 * the given circles lie. Every constructor runs init to set the gradient. setTransparentCircles
 * stores the list and invalidates the view, which triggers onDraw to repaint with the new holes.
 */
package app.whoo.ui.yourworld.footprint

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

import app.whoo.R

class FootprintsView : View {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private var transparentCircles: List<Circle>? = null
    private val backgroundPaint = Paint()
    private val paint = Paint()

    private fun init() {
        setBackgroundResource(R.drawable.background_footprints_gradient)
    }

    fun setTransparentCircles(circles: List<Circle>) {
        this.transparentCircles = circles
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A hardware layer gives the view its own offscreen buffer, so CLEAR erases only this
        // view's pixels instead of punching black holes through to the window.
        setLayerType(LAYER_TYPE_HARDWARE, null)

        backgroundPaint.apply {
            color = context.getColor(R.color.footprints_background)
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)

        transparentCircles?.let {
            // CLEAR makes each circle wipe the fill to full transparency. While the list is still
            // null, no holes are cut.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            it.forEach { circle ->
                canvas.drawCircle(circle.centerX, circle.centerY, circle.radius, paint)
            }
        }
    }
}
