package app.whoo.ui.message.reaction

import kotlinx.coroutines.flow.FlowCollector

/**
 * A value that is not a List throws ClassCastException before reaching the adapter.
 */
class RecentlyListCollector<T>(private val adapter: EditReactionListAdapter) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The element type is not checked here; the list is handed to the adapter as is.
        @Suppress("UNCHECKED_CAST")
        adapter.submitList(value as List<Nothing>)
    }
}
