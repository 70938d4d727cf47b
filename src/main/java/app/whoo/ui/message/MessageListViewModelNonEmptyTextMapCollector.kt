/*
 * Emits true for each text value that has characters, and false for both null and the empty
 * string.
 */
package app.whoo.ui.message

import kotlinx.coroutines.flow.FlowCollector

internal class MessageListViewModelNonEmptyTextMapCollector(
  private val downstream: FlowCollector<Boolean>,
) : FlowCollector<String?> {
  override suspend fun emit(value: String?) {
    downstream.emit(!value.isNullOrEmpty())
  }
}
