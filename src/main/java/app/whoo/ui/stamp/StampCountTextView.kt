/*
 * Draws a whole-number count twice per frame in white: first with a stroke that thickens every
 * glyph, then as a plain fill on top. The value's range picks the size, stroke width and weight.
 * onDraw parses the text, saves the paint's typeface, and sets the shared paint's style, stroke
 * width and typeface before each of the two AppCompatTextView draws. Afterwards the saved typeface
 * goes back on the paint. Text that is not an integer is drawn once by the superclass without this
 * setup.
 */
package app.whoo.ui.stamp

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import app.whoo.R

class StampCountTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    override fun onDraw(canvas: Canvas) {
        // Returns before the typeface is saved, so the restore at the end applies only to parsed
        // values.
        val value = text.toString().toIntOrNull() ?: run {
            super.onDraw(canvas)
            return
        }
        // Read from the paint on every draw, so it follows setTypeface calls made between frames.
        val baseTypeface = paint.typeface
        paint.apply {
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
        }
        when (value) {
            in 0..25 -> {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 85f)
                setTextColor(resources.getColor(R.color.white, context.theme))
                paint.apply {
                    // FILL_AND_STROKE widens each glyph by half the stroke width on every side.
                    // The width is dp times density, so 6 at density 2.75 gives 16.5 px. The ROUND
                    // join set above keeps the outline's corners rounded.
                    style = Paint.Style.FILL_AND_STROKE
                    strokeWidth = 6 * context.resources.displayMetrics.density
                }
                super.onDraw(canvas)

                // The second pass draws each glyph at its own outline over the stroked one; in
                // every branch both passes use white.
                setTextColor(resources.getColor(R.color.white, context.theme))
                paint.apply {
                    style = Paint.Style.FILL
                }
                super.onDraw(canvas)
            }
            in 26..50 -> {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 90f)
                setTextColor(resources.getColor(R.color.white, context.theme))
                paint.apply {
                    style = Paint.Style.FILL_AND_STROKE
                    strokeWidth = 7 * context.resources.displayMetrics.density
                }
                super.onDraw(canvas)

                setTextColor(resources.getColor(R.color.white, context.theme))
                paint.apply {
                    style = Paint.Style.FILL
                }
                super.onDraw(canvas)
            }
            in 51..75 -> {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 95f)
                setTextColor(resources.getColor(R.color.white, context.theme))
                paint.apply {
                    style = Paint.Style.FILL_AND_STROKE
                    strokeWidth = 8 * context.resources.displayMetrics.density
                }
                super.onDraw(canvas)

                setTextColor(resources.getColor(R.color.white, context.theme))
                paint.apply {
                    style = Paint.Style.FILL
                }
                super.onDraw(canvas)
            }
            in 76..100 -> {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 105f)
                setTextColor(resources.getColor(R.color.white, context.theme))
                paint.apply {
                    style = Paint.Style.FILL_AND_STROKE
                    // Stroke widths grow with the range, 6, 7, 8, 10, 14 and 16 dp, while the else
                    // branch uses 12 dp.
                    strokeWidth = 10 * context.resources.displayMetrics.density
                }
                super.onDraw(canvas)

                setTextColor(resources.getColor(R.color.white, context.theme))
                paint.apply {
                    style = Paint.Style.FILL
                }
                super.onDraw(canvas)
            }
            in 101..150 -> {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 115f)
                setTextColor(resources.getColor(R.color.white, context.theme))
                paint.apply {
                    style = Paint.Style.FILL_AND_STROKE
                    strokeWidth = 14 * context.resources.displayMetrics.density
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                }
                super.onDraw(canvas)

                setTextColor(resources.getColor(R.color.white, context.theme))
                paint.apply {
                    style = Paint.Style.FILL
                    // In these two ranges bold is set before the stroked pass and kept for the
                    // fill pass.
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                }
                super.onDraw(canvas)
            }
            in 151..9999 -> {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 130f)
                setTextColor(resources.getColor(R.color.white, context.theme))
                paint.apply {
                    style = Paint.Style.FILL_AND_STROKE
                    strokeWidth = 16 * context.resources.displayMetrics.density
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                }
                super.onDraw(canvas)

                setTextColor(resources.getColor(R.color.white, context.theme))
                paint.apply {
                    style = Paint.Style.FILL
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                }
                super.onDraw(canvas)
            }
            else -> {
                // Negative values and values above 9999 land here: 100sp, a 12 dp stroke and the
                // typeface as it stood before this draw.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 100f)
                setTextColor(resources.getColor(R.color.white, context.theme))
                paint.apply {
                    style = Paint.Style.FILL_AND_STROKE
                    strokeWidth = 12 * context.resources.displayMetrics.density
                }
                super.onDraw(canvas)

                setTextColor(resources.getColor(R.color.white, context.theme))
                paint.apply {
                    style = Paint.Style.FILL
                }
                super.onDraw(canvas)
            }
        }
        // Every branch's second pass leaves the style at FILL, and the stroke width keeps the last
        // branch's value until the next stroked pass resets it.
        paint.typeface = baseTypeface
    }
}
