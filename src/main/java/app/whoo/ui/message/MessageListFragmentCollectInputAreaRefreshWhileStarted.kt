/*
 * Keeps the fragment collecting the input-area refresh flow only while lifecycleOwner is at least
 * STARTED, restarting collection each time it returns there.
 */
package app.whoo.ui.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun MessageListFragment.collectInputAreaRefreshWhileStarted(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<Boolean>
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectInputAreaRefresh(flow)
    }
}
