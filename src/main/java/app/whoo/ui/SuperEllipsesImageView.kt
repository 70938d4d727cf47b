/*
 * An image view clipped to a superellipse, with a matching outline for shadows, a tinted
 * background drawable and haptic feedback on press and release. Every constructor routes to init,
 * which sets the background and its tint after the superclass constructor has run. onDraw clips
 * the canvas to the path that superEllipses builds for the current size, then draws the image. It
 * then installs the outline provider, which uses the same path on API 30 and later and a rounded
 * rectangle on older versions.
 */
package app.whoo.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import app.whoo.R
import app.whoo.extensions.superEllipses

/**
 * スーパーエリプスのクリッピングの ImageView
 * */
class SuperEllipsesImageView : AppCompatImageView {
    constructor(context: Context): super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    // スーパーエリプス形状のアウトライン（API 30 未満は角丸矩形で代用）
    private val superEllipsesOutlineProvider: ViewOutlineProvider by lazy {
        object: ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // Outline.setPath exists only from API 30. Older devices get a rounded rectangle
                // with radius width / 3, e.g. 90 px for a 270 px wide view. Width and height come
                // from this image view, not from the view argument.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    outline?.setPath(superEllipses(width.toFloat(), height.toFloat()))
                } else {
                    outline?.setRoundRect(
                        0,
                        0,
                        width,
                        height,
                        width / 3f
                    )
                }
            }
        }
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ellipse_image_view_background,
            null
        )
        // Reads android:backgroundTint from the layout as a resource ID and falls back to
        // R.color.white when the attribute is absent. The tint set below replaces whatever tint
        // the superclass constructor applied.
        val color = if (attrs != null) {
            attrs.getAttributeResourceValue(
                "http://schemas.android.com/apk/res/android",
                "backgroundTint",
                R.color.white
            )
        } else {
            R.color.white
        }
        backgroundTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                color,
                null
            )
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Clipping before super.onDraw keeps image pixels outside the shape from being drawn. The
        // path is rebuilt on each draw, so it follows size changes.
        canvas.clipPath(superEllipses(width.toFloat(), height.toFloat()))
        super.onDraw(canvas)
        outlineProvider = superEllipsesOutlineProvider
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A non-clickable view consumes every event without calling super, so touches do not pass
        // to views underneath and no haptic feedback plays.
        if (!isClickable) return true
        event ?: return super.onTouchEvent(null)
        // actionMasked drops the pointer index bits. Only the first pointer's down and up give
        // feedback; cancel and move give none.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            MotionEvent.ACTION_UP -> {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY_RELEASE)
            }
        }

        return super.onTouchEvent(event)
    }
}
