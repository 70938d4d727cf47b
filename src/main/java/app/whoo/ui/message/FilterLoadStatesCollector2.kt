/*
 * Applies the same filter as FilterLoadStatesCollector: only Loaded and Error states reach the
 * wrapped collector, and all others are dropped.
 */
package app.whoo.ui.message

import app.whoo.model.LoadState

import kotlinx.coroutines.flow.FlowCollector

class FilterLoadStatesCollector2 constructor(
    private val collector: FlowCollector<LoadState<out String>>
) : FlowCollector<LoadState<out String>> {
    override suspend fun emit(value: LoadState<out String>) {
        if (value is LoadState.Loaded || value is LoadState.Error) {
            collector.emit(value)
        }
    }
}
