/*
 * Image view clipped to the path from superEllipses, with haptic feedback on press and on release.
 * Every constructor runs init after the superclass has applied its XML attributes. Because init
 * comes last, the fixed background drawable and transparent tint it sets replace any background
 * given in layout XML. Touch handling vibrates on ACTION_DOWN and ACTION_UP and then defers to the
 * base view, so clicks still work.
 */
package app.whoo.ui.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import app.whoo.R
import app.whoo.extensions.superEllipses

class HapticTouchImageView : androidx.appcompat.widget.AppCompatImageView {
    /**
     * Init runs after super, so the background it sets overrides one applied from attributes.
     */
    constructor(context: Context) : super(context) { init(context, null, 0) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context, attrs, 0) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context, attrs, defStyleAttr) }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // reset public attr
        super.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.background_marker_profile, null))
        super.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.transparent, null)))
    }

    override fun onDraw(canvas: Canvas) {
        // superEllipses is called on every draw with the current size. Only the image content is
        // clipped, because View draws the background before onDraw.
        canvas.clipPath(superEllipses(width.toFloat(), height.toFloat()))
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A non-clickable view consumes touches without vibrating, so nothing beneath it gets
        // them.
        if (isClickable.not()) {
            return true
        }
        if (event == null) {
            return super.onTouchEvent(null)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            MotionEvent.ACTION_UP -> {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY_RELEASE)
            }
        }
        // Delegating to super keeps pressed state and click dispatch intact.
        return super.onTouchEvent(event)
    }
}
