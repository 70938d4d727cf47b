/*
 * Shows the activity's progress view for true and sets it to GONE, taking no layout space, for
 * false.
 */
package app.whoo.ui.message

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ProgressVisibilityCollector(private val activity: CameraActivity): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        activity.binding.progress.visibility = if(value) View.VISIBLE else View.GONE
    }
}
