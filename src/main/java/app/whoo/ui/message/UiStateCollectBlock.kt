/*
 * Collects the UI state flow, rendering each UiState through a collector bound to the fragment and
 * its view, and suspends until the flow ends or is cancelled.
 */
package app.whoo.ui.message

import android.view.View
import app.whoo.ui.message.MessageListViewModel.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class UiStateCollectBlock(
    private val flow: Flow<UiState>,
    private val fragment: MessageListFragment,
    private val view: View
) {
    suspend fun CoroutineScope.invoke() {
        flow.collect(UiStateCollector(fragment, view))
    }
}
