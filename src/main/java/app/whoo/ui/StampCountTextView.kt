/*
 * Draws numeric text as a count badge whose colours and outline depend on the value, and draws any
 * other text as an ordinary text view would. For counts of 10 and above, onDraw calls the
 * superclass draw twice. The first pass fills and strokes the glyphs in the outline colour, and
 * the second fills them in the inner colour on top, so only the outer part of the stroke stays
 * visible as a border. Text colour and paint style are switched between the passes inside the same
 * draw, so each pass must set its colour, style and stroke width before calling super.onDraw.
 */
package app.whoo.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.whoo.R

// テキストをアウトライン付きで表示する
class StampCountTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Stroke width in pixels: 10 dp scaled by screen density, e.g. 30 px at density 3.0. Half of a
     * stroke falls outside the glyph edge, so the visible border is about half this width.
     */
    private val outlineWidth = 10 * context.resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        // Empty text, text with spaces or separators such as "1,000", and values outside Int range
        // give null, so they take the plain drawing path.
        val count = text.toString().toIntOrNull()
        if (count == null) {
            super.onDraw(canvas)
            return
        } else {
            // paint is the view's own text paint, so style and stroke width persist into the next
            // draw; each branch sets both before drawing.
            paint.isAntiAlias = true
            paint.strokeJoin = Paint.Join.ROUND

            when {
                // Also catches zero and negative counts, e.g. -5. This branch is a single fill
                // pass, and the stroke width has no effect under FILL, so there is no outline.
                count < 10 -> {
                    setTextColor(resources.getColor(R.color.colorPrimary, context.theme))
                    paint.style = Paint.Style.FILL
                    paint.strokeWidth = outlineWidth
                    super.onDraw(canvas)
                }

                // E.g. 15: the primary-colour stroked pass is drawn first, then a white fill
                // covers the glyph interiors, leaving a primary border.
                count in 10..29 -> {
                    setTextColor(resources.getColor(R.color.colorPrimary, context.theme))
                    paint.style = Paint.Style.FILL_AND_STROKE
                    paint.strokeWidth = outlineWidth
                    super.onDraw(canvas)

                    // The second pass has no stroke, so it only covers the inside of each glyph;
                    // the first pass's stroke beyond the glyph edge remains as the outline.
                    setTextColor(resources.getColor(R.color.white, context.theme))
                    paint.style = Paint.Style.FILL
                    paint.strokeWidth = 0F
                    super.onDraw(canvas)
                }


                // Same two-pass outline as above, with a light blue inner fill, e.g. for 42.
                count in 30..99 -> {
                    setTextColor(resources.getColor(R.color.colorPrimary, context.theme))
                    paint.style = Paint.Style.FILL_AND_STROKE
                    paint.strokeWidth = outlineWidth
                    super.onDraw(canvas)

                    setTextColor(resources.getColor(R.color.light_blue, context.theme))
                    paint.style = Paint.Style.FILL
                    paint.strokeWidth = 0F
                    super.onDraw(canvas)
                }

                // Three-digit counts get a lime inner fill inside the primary outline.
                count in 100..999 -> {
                    setTextColor(resources.getColor(R.color.colorPrimary, context.theme))
                    paint.style = Paint.Style.FILL_AND_STROKE
                    paint.strokeWidth = outlineWidth
                    super.onDraw(canvas)

                    setTextColor(resources.getColor(R.color.lime, context.theme))
                    paint.style = Paint.Style.FILL
                    paint.strokeWidth = 0F
                    super.onDraw(canvas)
                }

                // From 1000 up, the outline turns pink while the inner fill stays lime.
                999 < count -> {
                    setTextColor(resources.getColor(R.color.pink, context.theme))
                    paint.style = Paint.Style.FILL_AND_STROKE
                    paint.strokeWidth = outlineWidth
                    super.onDraw(canvas)

                    setTextColor(resources.getColor(R.color.lime, context.theme))
                    paint.style = Paint.Style.FILL
                    paint.strokeWidth = 0F
                    super.onDraw(canvas)
                }
            }
        }
    }
}
