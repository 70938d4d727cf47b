/*
 * Shows the timer label only for non-null values and writes the current and maximum lengths into
 * it.
 */
package app.whoo.ui.message

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class TimerCollector<T : Int?>(private val activity: CameraActivity) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        activity.binding.timer.isVisible = value != null
        // A null value leaves the old text in place, since the label is hidden then.
        if (value != null) {
            // For example, 7 with videoMaxLength 30 gives "0:07 / 0:30", and 100 or more prints
            // three digits.
            activity.binding.timer.text =
                "0:${String.format("%02d", value)} / 0:${String.format(
                    "%02d",
                    activity.videoMaxLength.toLong()
                )}"
        }
    }
}
