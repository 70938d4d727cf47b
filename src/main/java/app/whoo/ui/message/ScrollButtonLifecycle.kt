/*
 * Collects the scroll-button flow only while the owner is at least STARTED.
 */
package app.whoo.ui.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun MessageListFragment.scrollButtonLifecycle(owner: LifecycleOwner, flowSource: Flow<Boolean>) {
    // The collection restarts on every start and is cancelled on every stop.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        scrollButtonCollect(flowSource)
    }
}
