/*
 * Receives each PagingData and submits it in a new coroutine on the fragment's lifecycle scope, so
 * emit returns without waiting for that submission to finish.
 */
package app.whoo.ui.message

import app.whoo.model.MessageListItem
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PagingDataCollector(
    private val fragment: MessageListFragment
) : FlowCollector<PagingData<MessageListItem>> {
    override suspend fun emit(value: PagingData<MessageListItem>) {
        fragment.lifecycleScope.launch { MessageListSubmitDataCoroutine(fragment, value).execute() }
    }
}
