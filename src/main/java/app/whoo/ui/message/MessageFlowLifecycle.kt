/*
 * Runs messageFlowCollect on the flow each time the owner reaches STARTED and cancels it when the
 * owner drops below STARTED.
 */
package app.whoo.ui.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun MessageListFragment.messageFlowLifecycle(owner: LifecycleOwner, flow: Flow<Any>) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        messageFlowCollect(flow)
    }
}
