package app.whoo.extensions

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["hapticFeedbackApplied"])
fun View.setHapticTouchListener(isApplied: Boolean) {
    isHapticFeedbackEnabled = isApplied
    // The listener is attached even when isApplied is false, and only the haptic flag changes.
    setOnTouchListener(HapticTouchListener())
}
