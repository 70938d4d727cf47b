/*
 * Renders stamp UI states only while lifecycleOwner is STARTED; collection is cancelled below
 * STARTED and restarts with a new collector on each return.
 */
package app.whoo.ui.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun MessageListFragment.collectStampUiState(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<MessageListViewModel.StampUiState>
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(MessageListFragmentStampUiStateCollector(this@collectStampUiState))
    }
}
