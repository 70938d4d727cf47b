/*
 * Reduces each list of opened entities to their messageId values, keeping order and duplicates; an
 * empty list is emitted as an empty list.
 */
package app.whoo.ui.message

import app.whoo.database.entity.WhatsUpOpenedEntity

import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelOpenedIdsMapCollector(
  private val downstream: FlowCollector<List<Long>>,
) : FlowCollector<List<WhatsUpOpenedEntity>> {
  override suspend fun emit(value: List<WhatsUpOpenedEntity>) {
    downstream.emit(
      value.map { it.messageId }
    )
  }
}
