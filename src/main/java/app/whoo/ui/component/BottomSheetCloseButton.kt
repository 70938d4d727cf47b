/*
 * Image view that gives haptic feedback on press and on release, then hands each touch to the
 * normal image view handling.
 */
package app.whoo.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

class BottomSheetCloseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A non-clickable button still returns true, so it consumes every touch silently and views
        // behind it never receive it.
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
        // Passing the event to super keeps pressed state and click handling, so click listeners
        // still fire on release.
        return super.onTouchEvent(event)
    }
}
