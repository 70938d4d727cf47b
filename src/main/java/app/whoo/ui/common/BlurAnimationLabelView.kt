/*
 * Draws one line of text character by character, and on startAnimation each character in turn
 * blurs and fades out and then back in, each one starting 50 ms after the previous. The animator's
 * update listener rebuilds the per-character maskFilters and alphas lists and invalidates the
 * view. onDraw reads those lists by character index and falls back to no blur and full opacity
 * when an entry is missing. setText swaps the characters and restarts the animation by default.
 * onMeasure sizes the view to the text width plus padding.
 */
package app.whoo.ui.common

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.whoo.R
import kotlin.math.max
import kotlin.math.min

class BlurAnimationLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(
    context, attrs, defStyleAttr
) {

    companion object {
        private const val CHAR_ANI_MILLIS = 350f
        private const val CHAR_ANI_DELAY_MILLIS = 50f
        private const val ALPHA_MAX = 255
    }

    private var blurAnimator: ValueAnimator? = null

    private var text: String = ""
    /**
     * Holds one single-character string per char, so onDraw can apply a separate paint state to
     * each one.
     */
    private var textChars: List<String> = "".toCharArray().map(Char::toString)
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Indexed like textChars, but these lists can be shorter or stale after setText(animate =
     * false), which is why onDraw reads them with getOrNull.
     */
    private var maskFilters: List<BlurMaskFilter?> = listOf()
    private var alphas: List<Int> = listOf()

    /**
     * This is the blur radius reached at the midpoint of each character's window, converted from
     * 10dp with the system display metrics.
     */
    private val maxBlurRadius: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
        )

    init {
        text = ""

        val ta = context.theme.obtainStyledAttributes(
            attrs,
            intArrayOf(
                android.R.attr.textSize,
                android.R.attr.textStyle,
                android.R.attr.textColor,
                android.R.attr.text
            ),
            0, 0
        )

        try {
            // If the attribute is unset, the text size defaults to 30 px and the color defaults to
            // white.
            val textSize = ta.getDimensionPixelSize(R.styleable.BlurAnimationLabelView_android_textSize, 30)
            val textStyle = ta.getInt(R.styleable.BlurAnimationLabelView_android_textStyle, Typeface.NORMAL)
            val textColor = ta.getColor(R.styleable.BlurAnimationLabelView_android_textColor, Color.WHITE)
            val customText = ta.getString(R.styleable.BlurAnimationLabelView_android_text)

            // Passing false keeps construction from starting the animation; a missing text
            // attribute falls back to the empty string.
            setText(customText ?: text, false)
            textPaint.textSize = textSize.toFloat()
            textPaint.color = textColor
            textPaint.typeface = Typeface.defaultFromStyle(textStyle)
        } finally {
            ta.recycle()
        }

        // Blur mask filters are not supported with hardware acceleration
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun startAnimation() {
        // Cancelling first keeps an earlier animator's listener from overwriting the lists while
        // the new run is active.
        blurAnimator?.cancel()

        // With 5 characters this is 350 + 4 * 50 = 550. Empty text gives 300, and the run then has
        // no characters to update.
        val endBlurProgress = CHAR_ANI_MILLIS + (textChars.size - 1) * CHAR_ANI_DELAY_MILLIS
        // These are the offsets at which each character's window opens: 0, 50, 100 and so on.
        val charBlurAnimationStartProgress = List(textChars.size) { it * CHAR_ANI_DELAY_MILLIS }

        blurAnimator = ValueAnimator.ofFloat(0f, endBlurProgress).apply {
            duration = endBlurProgress.toLong()

            addUpdateListener { animationProgress ->
                val progress = animationProgress.animatedValue as Float

                maskFilters = charBlurAnimationStartProgress.map { startProgress ->
                    val charProgress = progress - startProgress
                    when {
                        // Outside its own window a character gets no filter, so it draws sharp.
                        charProgress <= 0f || charProgress >= CHAR_ANI_MILLIS -> null
                        else -> min(charProgress, CHAR_ANI_MILLIS - charProgress).let { min ->
                            (2 * maxBlurRadius * min / CHAR_ANI_MILLIS).takeIf { it > 0f }?.let { radius ->
                                BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
                            }
                        }
                    }
                }

                alphas = charBlurAnimationStartProgress.map { startProgress ->
                    val charProgress = progress - startProgress
                    when {
                        // Alpha is |charProgress - 175| / 175 * 255: 255 at the window's edges, 0
                        // at 175 where the blur peaks, and 127 at 87.5.
                        charProgress <= 0f || charProgress >= CHAR_ANI_MILLIS -> ALPHA_MAX
                        else -> (max(charProgress - CHAR_ANI_MILLIS / 2, CHAR_ANI_MILLIS / 2 - charProgress) / (CHAR_ANI_MILLIS / 2) * ALPHA_MAX).toInt()
                    }
                }

                // Redraws with the freshly built lists on every animation frame.
                invalidate()
            }

            blurAnimator = this
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Characters are left-aligned from paddingLeft, and x advances by each character's
        // measured width.
        var length = paddingLeft.toFloat()
        // Centers the glyph box vertically, since ascent is negative. For example, with height
        // 100, ascent -28 and descent 7 the baseline is 50 + 10.5 = 60.5.
        val verticalPos = height / 2 - (textPaint.descent() + textPaint.ascent()) / 2
        textChars.forEachIndexed { charIndex, char ->
            textPaint.maskFilter = maskFilters.getOrNull(charIndex)
            textPaint.alpha = alphas.getOrNull(charIndex) ?: ALPHA_MAX
            canvas.drawText(char, length, verticalPos, textPaint)
            length += textPaint.measureText(char)
        }
    }

    fun setText(text: String, animate: Boolean = true) {
        this.text = text
        textChars = text.toCharArray().map(Char::toString)
        invalidate()
        // Layout is requested because the measured width depends on the text.
        requestLayout()

        if (animate) {
            startAnimation()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    private fun measureWidth(measureSpec: Int): Int {
        val specMode = View.MeasureSpec.getMode(measureSpec)
        val specSize = View.MeasureSpec.getSize(measureSpec)

        return when (specMode) {
            View.MeasureSpec.EXACTLY -> specSize
            View.MeasureSpec.UNSPECIFIED -> (paddingLeft + textPaint.measureText(text) + paddingRight).toInt()
            // Uses the natural width but never more than the parent allows.
            View.MeasureSpec.AT_MOST -> Math.min((paddingLeft + textPaint.measureText(text) + paddingRight).toDouble(), specSize.toDouble()).toInt()
            else -> specSize
        }
    }

    private fun measureHeight(measureSpec: Int): Int {
        val specMode = View.MeasureSpec.getMode(measureSpec)
        val specSize = View.MeasureSpec.getSize(measureSpec)

        return when (specMode) {
            View.MeasureSpec.EXACTLY -> specSize
            // The natural height spans ascent to descent, plus vertical padding.
            View.MeasureSpec.UNSPECIFIED -> (-textPaint.ascent() + textPaint.descent() + paddingTop + paddingBottom).toInt()
            View.MeasureSpec.AT_MOST -> Math.min(
                (-textPaint.ascent() + textPaint.descent() + paddingTop + paddingBottom).toDouble(),
                specSize.toDouble()
            ).toInt()
            else -> specSize
        }
    }
}
