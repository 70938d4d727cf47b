package app.whoo.ui.message

import androidx.paging.PagingData
import androidx.paging.map

import app.whoo.model.MessageListItem

/** Updates the already-opened state of each paging list item from the opened message ids. */
internal class MessageListTransform {
    /**
     * PagingData.map runs per item as pages load, so every item is checked against this same id
     * list.
     */
    suspend fun invoke(data: PagingData<MessageListItem>, list: List<Long>): PagingData<MessageListItem> =
        data.map { it.updateAlreadyOpened(list) }
}
