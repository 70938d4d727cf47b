/*
 * Submits the recently lists to the adapter only while the owner is STARTED, and the call suspends
 * until the owner is destroyed.
 */
package app.whoo.ui.message.reaction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.collectRecentlyListWhenStarted(
    flow: Flow<List<*>>,
    adapter: EditReactionListAdapter
) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectRecentlyList(adapter)
    }
}
