/*
 * Draws its text twice on every pass, first stroked in the outline color at outlineWidth and then
 * filled in the normal text colors on top, so the text shows an outline. The outline width, the
 * outline color and whether to keep the current width come from XML attributes read in the
 * three-argument constructor, which the other constructors delegate to.
 */
package app.whoo.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.whoo.R

class BlackOutlineTextView : AppCompatTextView {

    /**
     * The default outline is 5dp in pixels; for example density 3 gives 15px.
     */
    private val defaultWidth = 5 * context.resources.displayMetrics.density
    private var outlineWidth = defaultWidth
    /**
     * Computed during field initialization, before the constructor reads attributes, so it always
     * adds the default width; for example a 1080px screen at density 3 gives 1095.
     */
    private val entireWidth = context.resources.displayMetrics.widthPixels + outlineWidth.toInt()
    private val defaultOutlineColor = resources.getColor(R.color.black, context.theme)
    private var outlineColor = defaultOutlineColor
    private var wrapContentEnable = false

    constructor (context: Context) : this(context, null)
    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor (context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.BlackOutlineTextView, 0, 0)) {
            try {
                outlineWidth = getDimension(R.styleable.BlackOutlineTextView_outlineWidth, defaultWidth)
                outlineColor = getColor(R.styleable.BlackOutlineTextView_outlineColor, defaultOutlineColor)
                wrapContentEnable = getBoolean(R.styleable.BlackOutlineTextView_wrapContentEnable, false)
            } finally {
                // Recycled in finally so the TypedArray is returned even when a read throws.
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Unless wrapContentEnable is set, the width is set to entireWidth on every draw.
        width = if (wrapContentEnable) width else entireWidth

        // setTextColor replaces the whole ColorStateList, so it is saved here and restored before
        // the fill pass.
        val colors = textColors
        setTextColor(outlineColor)
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = outlineWidth
        // The stroke pass draws the outline; the fill pass after it covers the inside with the
        // real text colors.
        super.onDraw(canvas)

        setTextColor(colors)

        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        super.onDraw(canvas)
    }

    fun blendOverlay() {
        // Darkens the text by compositing the translucent black resource over the current text
        // color.
        val textColor = blendColors(resources.getColor(R.color.black_73000000, context.theme), currentTextColor)
        val outlineColor = blendColors(resources.getColor(R.color.black_73000000, context.theme), outlineColor)

        setTextColor(textColor)
        val colors = textColors
        setTextColor(outlineColor)
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = outlineWidth

        setTextColor(colors)
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
    }

    /**
     * Standard per-channel alpha compositing of overlayColor over backgroundColor, keeping the
     * background's own alpha; for example an overlay with alpha 128 and a black RGB over red 200
     * gives 200 × (1 − 128/255) ≈ 99.6, truncated to 99.
     */
    private fun blendColors(overlayColor: Int, backgroundColor: Int): Int {
        val alpha: Float = Color.alpha(overlayColor) / 255f
        val rBG = Color.red(backgroundColor)
        val gBG = Color.green(backgroundColor)
        val bBG = Color.blue(backgroundColor)
        val rFG = Color.red(overlayColor)
        val gFG = Color.green(overlayColor)
        val bFG = Color.blue(overlayColor)
        val r = (rBG * (1 - alpha) + rFG * alpha).toInt()
        val g = (gBG * (1 - alpha) + gFG * alpha).toInt()
        val b = (bBG * (1 - alpha) + bFG * alpha).toInt()
        val a = Color.alpha(backgroundColor)
        return Color.argb(a, r, g, b)
    }
}
