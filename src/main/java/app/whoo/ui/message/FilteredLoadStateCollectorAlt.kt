/*
 * Relays each emitted Loaded or Error state to the wrapped collector and drops every other state.
 */
package app.whoo.ui.message

import app.whoo.model.LoadState

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only loaded and error load states. */
class FilteredLoadStateCollectorAlt(
    private val collector: FlowCollector<LoadState<String>>,
) : FlowCollector<LoadState<String>> {

    override suspend fun emit(value: LoadState<String>) {
        if (value is LoadState.Loaded || value is LoadState.Error) {
            // Upstream waits until this downstream emit returns.
            collector.emit(value)
        }
    }
}
