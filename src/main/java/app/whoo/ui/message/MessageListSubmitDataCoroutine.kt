/*
 * Suspending step that submits the held page data of message list items to the fragment's message
 * adapter.
 */
package app.whoo.ui.message

import androidx.paging.PagingData
import app.whoo.model.MessageListItem

internal class MessageListSubmitDataCoroutine(
    private val fragment: MessageListFragment,
    private val data: PagingData<MessageListItem>
) {
    suspend fun execute() {
        fragment.getMessageAdapter().submitData(data)
    }
}
