/*
 * Wraps a downstream collector and relays only Loaded and Error states from each emit call.
 */
package app.whoo.ui.message

import app.whoo.model.LoadState

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only loaded and error load states. */
class FilteredLoadStateCollector(
    private val collector: FlowCollector<LoadState<String>>,
) : FlowCollector<LoadState<String>> {

    override suspend fun emit(value: LoadState<String>) {
        // Any other LoadState value is dropped silently, emitting nothing downstream.
        if (value is LoadState.Loaded || value is LoadState.Error) {
            collector.emit(value)
        }
    }
}
