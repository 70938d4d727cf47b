package app.whoo.ui.message

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

class MessageListLoadStateMapCollector(
    private val collector: FlowCollector<LoadState>
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        // Only refresh is kept; append and prepend are dropped.
        collector.emit(value.refresh)
    }
}
