package app.whoo.ui.message.reaction

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.applyCanvas

/**
 * Shows a still copy of another view, as it looked when setCloneView was called, so a popup can
 * show the message it belongs to above the dimmed screen.
 */
class MessageCloneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var snapshot: Bitmap? = null

    /**
     * Copies [view] as it is drawn now, also when a reused list row has not laid it out again;
     * a view without a size yet leaves this view empty.
     */
    fun setCloneView(view: View) {
        snapshot = if (view.width > 0 && view.height > 0) {
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).applyCanvas { view.draw(this) }
        } else null
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val bitmap = snapshot
        if (bitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            setMeasuredDimension(
                resolveSize(bitmap.width, widthMeasureSpec),
                resolveSize(bitmap.height, heightMeasureSpec)
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        snapshot?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }
}
