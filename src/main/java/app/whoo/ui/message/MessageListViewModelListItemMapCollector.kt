/*
 * Maps every item inside each upstream PagingData to a MessageListItem and emits the mapped
 * PagingData downstream.
 */
package app.whoo.ui.message

import androidx.paging.PagingData
import androidx.paging.map

import app.whoo.model.MessageListItem

import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelListItemMapCollector(
  private val downstream: FlowCollector<PagingData<MessageListItem>>,
  private val viewModel: MessageListViewModel,
) : FlowCollector<PagingData<Any>> {
  override suspend fun emit(value: PagingData<Any>) {
    // chatPartner is read inside the per-item transform, so each item takes the partner value
    // current when its page is mapped, not when emit ran.
    downstream.emit(
      value.map { message ->
        MessageListItem.from(message, viewModel.chatPartner.value)
      },
    )
  }
}
