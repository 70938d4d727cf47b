/*
 * Turns a flow of combined paging load states into a flow of LoadState. Each collection collects
 * the source again, through a collector that forwards only the refresh state.
 */
package app.whoo.ui.message

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageListLoadStateMapFlow(
    private val source: Flow<CombinedLoadStates>
) : Flow<LoadState> {
    override suspend fun collect(collector: FlowCollector<LoadState>) {
        source.collect(
            MessageListLoadStateMapCollector(collector)
        )
    }
}
