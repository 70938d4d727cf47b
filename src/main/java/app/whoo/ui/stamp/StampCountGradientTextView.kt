/*
 * Draws a whole-number count as text filled with a four-colour diagonal gradient, with the size,
 * colours and weight picked from the value's range. onDraw parses the current text and resets the
 * shared paint to the typeface captured at construction. One when branch then sets a text size and
 * a LinearGradient shader on the paint before AppCompatTextView draws. The shader and typeface
 * stay on the paint between frames, so each draw rebuilds them from the value. Text that is not an
 * integer goes straight to the superclass without any of this setup.
 */
package app.whoo.ui.stamp

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import app.whoo.R

class StampCountGradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Captured once, after the superclass constructor has applied any XML attributes, so it holds
     * the layout's typeface; a typeface set later through setTypeface is replaced on the paint at
     * the next draw.
     */
    private val baseTypeface: Typeface? = typeface

    override fun onDraw(canvas: Canvas) {
        // toIntOrNull accepts a leading minus sign but rejects empty text, spaces and grouping
        // separators, so "-3" reaches the else branch while "" or "1,000" returns here.
        val value = text.toString().toIntOrNull() ?: run {
            super.onDraw(canvas)
            return
        }
        // Runs before the branch so that bold set for a high count on an earlier frame does not
        // carry into a lower count's draw.
        paint.apply {
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            typeface = baseTypeface
        }
        when (value) {
            in 0..25 -> {
                // setTextSize stores the size in pixels, so the paint.textSize read below is
                // already in pixels; the gradient has to be built after this call to span the new
                // text height.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 85f)
                paint.apply {
                    // The gradient runs from the top-left corner to (width, text height in
                    // pixels), so colour changes both across and down; null positions spread the
                    // four colours evenly, and CLAMP repeats the end colours outside that box. At
                    // 85sp with density and font scale giving 3 px per sp, a 300 px wide view ends
                    // the gradient at (300, 255).
                    shader = LinearGradient(
                        0f, 0f, 1f * width, paint.textSize,
                        intArrayOf(
                            context.getColor(R.color.purple_ffaf81fe),
                            context.getColor(R.color.purple_ff7c83fe),
                            context.getColor(R.color.purple_ffc287de),
                            context.getColor(R.color.purple_ffeb75c4)
                        ), null, Shader.TileMode.CLAMP
                    )
                }
                super.onDraw(canvas)
            }
            in 26..50 -> {
                // The 0..75 ranges share one colour set and differ only in size: 85, 90 and 95sp.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 90f)
                paint.apply {
                    shader = LinearGradient(
                        0f, 0f, 1f * width, paint.textSize,
                        intArrayOf(
                            context.getColor(R.color.purple_ffaf81fe),
                            context.getColor(R.color.purple_ff7c83fe),
                            context.getColor(R.color.purple_ffc287de),
                            context.getColor(R.color.purple_ffeb75c4)
                        ), null, Shader.TileMode.CLAMP
                    )
                }
                super.onDraw(canvas)
            }
            in 51..75 -> {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 95f)
                paint.apply {
                    shader = LinearGradient(
                        0f, 0f, 1f * width, paint.textSize,
                        intArrayOf(
                            context.getColor(R.color.purple_ffaf81fe),
                            context.getColor(R.color.purple_ff7c83fe),
                            context.getColor(R.color.purple_ffc287de),
                            context.getColor(R.color.purple_ffeb75c4)
                        ), null, Shader.TileMode.CLAMP
                    )
                }
                super.onDraw(canvas)
            }
            in 76..100 -> {
                // From 76 upward the colours change; 76..100 and 101..150 share them and differ in
                // size and weight.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 105f)
                paint.apply {
                    shader = LinearGradient(
                        0f, 0f, 1f * width, paint.textSize,
                        intArrayOf(
                            context.getColor(R.color.purple_ffd591ff),
                            context.getColor(R.color.purple_ffff74bd),
                            context.getColor(R.color.purple_ffff9c71),
                            context.getColor(R.color.yellow_ffffcf71)
                        ), null, Shader.TileMode.CLAMP
                    )
                }
                super.onDraw(canvas)
            }
            in 101..150 -> {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 115f)
                paint.apply {
                    shader = LinearGradient(
                        0f, 0f, 1f * width, paint.textSize,
                        intArrayOf(
                            context.getColor(R.color.purple_ffd591ff),
                            context.getColor(R.color.purple_ffff74bd),
                            context.getColor(R.color.purple_ffff9c71),
                            context.getColor(R.color.yellow_ffffcf71)
                        ), null, Shader.TileMode.CLAMP
                    )
                    // Only the 101..150 and 151..9999 ranges switch to bold in this method.
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                }
                super.onDraw(canvas)
            }
            in 151..9999 -> {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 130f)
                paint.apply {
                    shader = LinearGradient(
                        0f, 0f, 1f * width, paint.textSize,
                        intArrayOf(
                            context.getColor(R.color.green_ff7eff23),
                            context.getColor(R.color.yellow_fffcff7e),
                            context.getColor(R.color.purple_ffff9c71),
                            context.getColor(R.color.purple_ffff65B6)
                        ), null, Shader.TileMode.CLAMP
                    )
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                }
                super.onDraw(canvas)
            }
            else -> {
                // Reached by negative values and by values above 9999: 100sp, the same colours as
                // 151..9999, but not bold, because the typeface reset at the top is not overridden
                // here.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 100f)
                paint.apply {
                    shader = LinearGradient(
                        0f, 0f, 1f * width, paint.textSize,
                        intArrayOf(
                            context.getColor(R.color.green_ff7eff23),
                            context.getColor(R.color.yellow_fffcff7e),
                            context.getColor(R.color.purple_ffff9c71),
                            context.getColor(R.color.purple_ffff65B6)
                        ), null, Shader.TileMode.CLAMP
                    )
                }
                super.onDraw(canvas)
            }
        }
    }
}
