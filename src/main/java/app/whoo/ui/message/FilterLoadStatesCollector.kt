/*
 * Passes only Loaded and Error states on to the wrapped collector; any other LoadState variant is
 * dropped without being emitted.
 */
package app.whoo.ui.message

import app.whoo.model.LoadState

import kotlinx.coroutines.flow.FlowCollector

class FilterLoadStatesCollector constructor(
    private val collector: FlowCollector<LoadState<out String>>
) : FlowCollector<LoadState<out String>> {
    override suspend fun emit(value: LoadState<out String>) {
        if (value is LoadState.Loaded || value is LoadState.Error) {
            collector.emit(value)
        }
    }
}
