/*
 * Shows or hides the mic button from each Boolean in the flow, collecting only while the owner is
 * at least STARTED.
 */
package app.whoo.ui.message

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun collectMicVisibility(
    owner: LifecycleOwner,
    flow: Flow<Boolean>,
    activity: CameraActivity,
) = owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    flow.collect(object : FlowCollector<Boolean> {
        public override suspend fun emit(value: Boolean): Unit {
            // False maps to INVISIBLE, not GONE, so the mic button keeps its layout space and
            // neighbouring views stay put.
            activity.binding.mic.setVisibility(if (value) View.VISIBLE else View.INVISIBLE)
        }
    })
}
