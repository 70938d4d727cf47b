/*
 * Draws outlined text by painting it twice per frame. The first pass is dark blue with a filled
 * stroke of width outlineWidth, and the second is white with a plain fill on top, leaving a dark
 * blue border around white glyphs.
 */
package app.whoo.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.whoo.R

class DarkBlueOutlineTextView : AppCompatTextView {
    /**
     * 5 dp in pixels, so 15 px at a density of 3.0.
     */
    private val outlineWidth: Float = (5.0 * context.resources.displayMetrics.density).toFloat()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        // Color and paint are set before each super.onDraw because the superclass draws with the
        // current text color and paint.
        setTextColor(resources.getColor(R.color.dark_blue, context.theme))
        this.paint.apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = outlineWidth
        }
        super.onDraw(canvas)

        setTextColor(resources.getColor(R.color.white, context.theme))
        this.paint.apply {
            style = Paint.Style.FILL
            strokeWidth = 0f
        }
        super.onDraw(canvas)
    }
}
