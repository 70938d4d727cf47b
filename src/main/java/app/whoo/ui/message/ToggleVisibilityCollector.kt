package app.whoo.ui.message

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ToggleVisibilityCollector(private val activity: CameraActivity): FlowCollector<Boolean> {

    // The mode toggle is hidden while the flag is set.
    override suspend fun emit(value: Boolean) {
        // GONE rather than INVISIBLE, so the hidden toggle frees its layout space.
        activity.binding.toggle.visibility = if(!value) View.VISIBLE else View.GONE
    }
}
