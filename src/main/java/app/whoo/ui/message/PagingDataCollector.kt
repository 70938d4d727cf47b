package app.whoo.ui.message

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PagingDataCollector(
    private val fragment: MessageListFragment
) : FlowCollector<PagingData<Any>> {
    override suspend fun emit(value: PagingData<Any>) {
        // Launched in lifecycleScope, so emit returns at once and the update outlives a stop.
        fragment.lifecycleScope.launch(block = PagingDataUpdateBlock(fragment, value))
    }
}
