/*
 * Exposes a nullable text flow as a Boolean flow; each collector triggers its own upstream
 * collection, filtered through MessageListViewModelNonEmptyTextMapCollector.
 */
package app.whoo.ui.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelNonEmptyTextMapFlow(
  private val upstream: Flow<String?>,
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(MessageListViewModelNonEmptyTextMapCollector(collector))
  }
}
