/*
 * Presents an opened-entity flow as a flow of message id lists; each collect call starts a
 * separate upstream collection via MessageListViewModelOpenedIdsMapCollector.
 */
package app.whoo.ui.message

import app.whoo.database.entity.WhatsUpOpenedEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelOpenedIdsMapFlow(
  private val upstream: Flow<List<WhatsUpOpenedEntity>>,
) : Flow<List<Long>> {
  override suspend fun collect(collector: FlowCollector<List<Long>>) {
    upstream.collect(MessageListViewModelOpenedIdsMapCollector(collector))
  }
}
