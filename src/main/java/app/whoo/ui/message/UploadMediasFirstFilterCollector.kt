/*
 * Filters upload states before they reach the wrapped collector, which UploadMediasFirstFilter
 * passes in on each collect.
 */
package app.whoo.ui.message

import app.whoo.model.LoadState
import kotlinx.coroutines.flow.FlowCollector

// Passes on only finished upload states
class UploadMediasFirstFilterCollector(
    private val collector: FlowCollector<LoadState<String>>
) : FlowCollector<LoadState<String>> {
    override suspend fun emit(value: LoadState<String>) {
        // Loaded and Error go downstream unchanged, while every other LoadState subtype is dropped
        // without emitting anything.
        when (value) {
            is LoadState.Loaded,
            is LoadState.Error,
            -> collector.emit(value)

            else -> Unit
        }
    }
}
