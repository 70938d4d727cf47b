/*
 * Wraps an untyped PagingData flow so that each collect call collects the upstream anew and sends
 * every emission through MessageListViewModelListItemMapCollector, giving PagingData of
 * MessageListItem.
 */
package app.whoo.ui.message

import androidx.paging.PagingData

import app.whoo.model.MessageListItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelListItemMapFlow(
  private val upstream: Flow<PagingData<Any>>,
  private val viewModel: MessageListViewModel,
) : Flow<PagingData<MessageListItem>> {
  override suspend fun collect(collector: FlowCollector<PagingData<MessageListItem>>) {
    upstream.collect(MessageListViewModelListItemMapCollector(collector, viewModel))
  }
}
