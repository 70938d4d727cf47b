/*
 * Copies each Boolean from the flow onto the mic view's selected state, but only while the owner
 * is at least STARTED.
 */
package app.whoo.ui.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun collectMicSelected(
    owner: LifecycleOwner,
    flow: Flow<Boolean>,
    activity: CameraActivity,
) = owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // Collection is cancelled below STARTED and begins again on return, so no view writes happen
    // while stopped.
    flow.collect(object : FlowCollector<Boolean> {
        public override suspend fun emit(value: Boolean): Unit {
            activity.binding.mic.isSelected = value
        }
    })
}
