/*
 * Draws a filled super-ellipse that fits the view's size. The constructor reads the exponent once.
 * onSizeChanged rebuilds the outline as a polygon of sampled points each time the size changes.
 * onDraw only fills that cached path, reading the tint on every draw so that colour changes with
 * the view's state.
 */
package app.whoo.ui.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.whoo.R
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sin

/**
 * Fills its bounds with a super-ellipse |x|^n + |y|^n = 1 (n from the EllipseView exponent
 * attribute, 4 when absent) in its background tint colour, white when it has none.
 */
class SuperEllipseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val exponent: Float
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val path = Path()

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.EllipseView, defStyleAttr, 0)
        exponent = try {
            // Non-positive values fall back to the default, since power = 2 / exponent would be
            // infinite or negative. For example, 0 or -2 both give 4.
            attributes.getFloat(R.styleable.EllipseView_exponent, DEFAULT_EXPONENT).takeIf { it > 0f }
                ?: DEFAULT_EXPONENT
        } finally {
            // The recycle call sits in finally, so the typed array is released even if reading
            // throws.
            attributes.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path.reset()
        // Half the width and height are used as both the radii and the centre, so the shape
        // touches all four edges.
        val rx = w / 2f
        val ry = h / 2f
        // With n = 4 the power is 0.5. At 45 degrees, cos is about 0.707 and its square root about
        // 0.841, which pushes the corners out beyond a circle's 0.707.
        val power = 2f / exponent
        // The range is inclusive, giving 121 points 3 degrees apart. The last point repeats the
        // first one at 2π.
        for (step in 0..STEPS) {
            val t = (2 * Math.PI * step / STEPS)
            val c = cos(t).toFloat()
            val s = sin(t).toFloat()
            // The power is applied to the absolute value, and sign restores the quadrant, because
            // raising a negative base to a fractional power gives NaN.
            val x = rx + rx * sign(c) * abs(c).pow(power)
            val y = ry + ry * sign(s) * abs(s).pow(power)
            if (step == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The colour falls back to white if the tint list has no match for the current state.
        paint.color = backgroundTintList?.getColorForState(drawableState, Color.WHITE) ?: Color.WHITE
        canvas.drawPath(path, paint)
    }

    private companion object {
        const val DEFAULT_EXPONENT = 4f
        const val STEPS = 120
    }
}
