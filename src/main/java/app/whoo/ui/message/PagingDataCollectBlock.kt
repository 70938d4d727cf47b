/*
 * Collects the paging flow, passing each PagingData to a collector bound to the fragment, and
 * suspends until the flow ends or is cancelled.
 */
package app.whoo.ui.message

import app.whoo.model.MessageListItem
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PagingDataCollectBlock(
    private val flow: Flow<PagingData<MessageListItem>>,
    private val fragment: MessageListFragment
) {
    suspend fun CoroutineScope.invoke() {
        flow.collect(PagingDataCollector(fragment))
    }
}
