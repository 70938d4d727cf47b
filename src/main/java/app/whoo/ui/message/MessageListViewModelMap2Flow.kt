package app.whoo.ui.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelMap2Flow(
  private val upstream: Flow<String?>,
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Each upstream string becomes true only when it is non-empty.
    upstream.collect(MessageListViewModelMap2Collector(collector))
  }
}
