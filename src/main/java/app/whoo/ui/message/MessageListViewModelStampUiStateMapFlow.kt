/*
 * Presents a StampState flow as a StampUiState flow; each collect call collects the upstream and
 * converts every value through MessageListViewModelStampUiStateMapCollector.
 */
package app.whoo.ui.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelStampUiStateMapFlow(
  private val upstream: Flow<MessageListViewModel.StampState>,
) : Flow<MessageListViewModel.StampUiState> {
  override suspend fun collect(collector: FlowCollector<MessageListViewModel.StampUiState>) {
    upstream.collect(MessageListViewModelStampUiStateMapCollector(collector))
  }
}
