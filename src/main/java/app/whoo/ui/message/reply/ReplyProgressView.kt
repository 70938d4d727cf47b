/*
 * Draws a swipe indicator whose look follows progress. Below 1 it grows from zero scale and slides
 * sideways while an arc sweeps clockwise around the reply icon. At 1 or more it sits at full
 * offset over a filled circle. Setting progress redraws and fades the view, and isOnLeft mirrors
 * the slide and the scale pivot.
 */
package app.whoo.ui.message.reply

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import app.whoo.R

import kotlin.math.min

class ReplyProgressView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle), SwipeProgressHandleable {
    // Values above 1 are accepted and alpha is capped at 1, so 0.4 gives alpha 0.4 and 1.5 gives
    // 1.
    override var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
            alpha = min(value, 1f)
        }

    private val paint = Paint()

    private val arcElements = RectF()
    private val bounds = Rect()

    private var progressColor = Color.WHITE

    var isOnLeft: Boolean = true

    init {
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.BUTT
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ReplyProgressView, 0, 0)
        try {
            progressColor =
                a.getColor(R.styleable.ReplyProgressView_progressColor, context.getColor(R.color.gray_ff2A2A2A))
        } finally {
            a.recycle()
        }
    }

    private val replyDrawable = ContextCompat.getDrawable(context, R.drawable.ic_reply)!!
    private val progressWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        1F,
        context.resources.displayMetrics,
    )

    override fun onDraw(canvas: Canvas) {
        // Indexed assignment calls Rect.set, so bounds spans (0, 0) to (width, height).
        bounds[0, 0, width] = height

        canvas.save()

        val direction = if (isOnLeft) 1 else -1
        if (progress >= 1.0) {
            canvas.translate(direction * (width - height) / 2F, 0F)
            paint.style = Paint.Style.FILL
            canvas.drawCircle(width / 2F, height / 2F, min(width, height) / 2F, paint)
            paint.style = Paint.Style.STROKE
        } else {
            // With width 100, height 40 and progress 0.5, the view slides 15 px and draws at half
            // size around the edge the swipe starts from.
            canvas.translate(direction * progress * (width - height) / 2F, 0F)
            canvas.scale(progress, progress, if (!isOnLeft) width.toFloat() else 0f, height / 2F)
        }

        val radius = min(bounds.height(), bounds.width()) / 2f
        val halfBorderWidth: Float
        // Dividing by progress offsets the canvas scale so the stroke stays about 2 dp, e.g. 4 dp
        // at 0.5 scaled to 2 dp. At 0.1 or below it is fixed at 20 dp, which avoids dividing by
        // values near zero.
        halfBorderWidth = if (progress > 0.1) {
            (progressWidth * 2L) / progress
        } else {
            progressWidth / 0.05f
        }

        val left = (bounds.width().toFloat() - radius * 2F) / 2F + halfBorderWidth
        val top = (bounds.height().toFloat() - radius * 2F) / 2F + halfBorderWidth
        val right = (bounds.width().toFloat() - radius * 2F) / 2F + radius * 2F - halfBorderWidth
        val bottom = (bounds.height().toFloat() - radius * 2F) / 2F + radius * 2F - halfBorderWidth

        paint.strokeWidth = halfBorderWidth
        paint.color = progressColor
        arcElements.set(left, top, right, bottom)
        // The sweep starts at the top and covers 360 * progress degrees, so 0.25 draws a quarter
        // ring.
        canvas.drawArc(arcElements, -90F, 360f * progress, false, paint)

        // The icon is 11 by 10 dp, cut to whole pixels and centered.
        val drawableWidth = (progressWidth * 11).toInt()
        val drawableHeight = (progressWidth * 10).toInt()
        val drawableTop = (height - drawableHeight) / 2

        val drawableLeft = (width - drawableWidth) / 2
        val drawableRight = drawableLeft + drawableWidth
        val drawableBottom = drawableTop + drawableHeight

        replyDrawable.setBounds(drawableLeft, drawableTop, drawableRight, drawableBottom)
        replyDrawable.draw(canvas)

        canvas.restore()
    }
}
