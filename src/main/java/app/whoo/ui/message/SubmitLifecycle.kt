/*
 * Collects the submit flow only while the owner is at least STARTED.
 */
package app.whoo.ui.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun MessageListFragment.submitLifecycle(owner: LifecycleOwner, flowSource: Flow<Boolean>) {
    // The collection is cancelled on stop and starts again on the next start.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        submitCollect(flowSource)
    }
}
