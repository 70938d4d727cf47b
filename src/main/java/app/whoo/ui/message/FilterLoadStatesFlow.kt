/*
 * Wraps a LoadState flow so that each collect runs the source through FilterLoadStatesCollector,
 * which emits only Loaded and Error states.
 */
package app.whoo.ui.message

import app.whoo.model.LoadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterLoadStatesFlow constructor(
    private val source: Flow<LoadState<out String>>
) : Flow<LoadState<out String>> {
    override suspend fun collect(collector: FlowCollector<LoadState<out String>>) {
        source.collect(FilterLoadStatesCollector(collector))
    }
}
