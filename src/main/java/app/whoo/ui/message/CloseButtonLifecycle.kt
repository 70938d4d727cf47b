/*
 * Collects the close-button flow only while the owner is at least STARTED.
 */
package app.whoo.ui.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun MessageListFragment.closeButtonLifecycle(owner: LifecycleOwner, flowSource: Flow<Boolean>) {
    // Collection is cancelled when the owner stops and begins again on the next start; this call
    // suspends until the owner is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        closeButtonCollect(flowSource)
    }
}
