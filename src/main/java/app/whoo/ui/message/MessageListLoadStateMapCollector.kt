package app.whoo.ui.message

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

class MessageListLoadStateMapCollector<T>(
    private val collector: FlowCollector<LoadState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only refresh is kept; append and prepend are dropped. Non-CombinedLoadStates values
        // throw.
        collector.emit((value as CombinedLoadStates).refresh)
    }
}
