package app.whoo.extensions

import android.annotation.SuppressLint
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["hapticFeedbackApplied"])
fun View.setHapticTouchListener(isApplied: Boolean) {
    isHapticFeedbackEnabled = isApplied
    // The listener is attached even when isApplied is false, and only the haptic flag changes.
    setOnTouchListener(HapticTouchListener())
}

/**
 * Gives a haptic tap when a finger touches the view, if the view has haptic feedback enabled.
 * The touch is not consumed, so clicks still reach the view.
 */
class HapticTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        return false
    }
}
